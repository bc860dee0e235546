/*
 * Empty subclass of the support FileProvider, adding no behaviour of its own.
 */
package com.rendatro.scdjc_java.base;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
