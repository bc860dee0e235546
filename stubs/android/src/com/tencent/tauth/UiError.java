// Stand-in for the Tencent QQ SDK error (com.tencent.tauth.UiError).
package com.tencent.tauth;

/**
 * Has none of the SDK's errorCode, errorMessage or errorDetail fields.
 */
public class UiError {
}
