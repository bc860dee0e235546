/*
 * Routes every Glide configuration hook to a single MyGlide instance created when Glide constructs
 * this class. It also supplies the factory Glide uses to build request managers, so those are
 * GlideRequestManager objects. Its package matters: getRequestManagerFactory is package-private in
 * GeneratedAppGlideModule, so it can only be overridden from com.bumptech.glide.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.rendatro.scdjc_java.base.GlideRequestManager;
import com.rendatro.scdjc_java.base.MyGlide;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor generates for the app's AppGlideModule (base/MyGlide),
 * written by hand because no annotation processor runs in this build. Glide finds it by this name
 * through reflection: it registers MyGlide's components and makes Glide.with(..) return
 * GlideRequestManager (base/GlideUtil casts to it).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlide appGlideModule;

  public GeneratedAppGlideModuleImpl() {
    appGlideModule = new MyGlide();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no manifest-declared module is excluded. Whether manifest modules are
    // read at all is still decided by MyGlide above.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Called once for each request manager that Glide creates. The lambda's four arguments are
    // passed straight to the GlideRequestManager constructor.
    return (glide, lifecycle, treeNode, context) -> new GlideRequestManager(glide, lifecycle, treeNode, context);
  }
}
