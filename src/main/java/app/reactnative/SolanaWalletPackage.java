/*
 * Exposes one native module, SolanaMobileWalletAdapter, to React Native. The info provider reports
 * its metadata under that name. getModule builds a new SolanaMobileWalletAdapterModule for that
 * exact name and returns null for any other.
 */
package app.reactnative;

import Oh.s_2;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.solanamobile.mobilewalletadapter.reactnative.SolanaMobileWalletAdapterModule;

import java.util.HashMap;
import java.util.Map;

public final class SolanaWalletPackage extends BaseReactPackage {
   private static final Map getModuleInfos() {
      Map moduleInfos = new HashMap();
      moduleInfos.put("SolanaMobileWalletAdapter", new ReactModuleInfo("SolanaMobileWalletAdapter", "SolanaMobileWalletAdapter", false, false, true, false, true));
      return moduleInfos;
   }

   @Override
   public NativeModule getModule(String name, ReactApplicationContext reactContext) {
      s_2.h(name, "name");
      s_2.h(reactContext, "reactContext");
      return s_2.c(name, "SolanaMobileWalletAdapter") ? new SolanaMobileWalletAdapterModule(reactContext) : null;
   }

   @Override
   public ReactModuleInfoProvider getReactModuleInfoProvider() {
      // The provider lambda builds a new info map on every call rather than holding one.
      return () -> getModuleInfos();
   }
}
