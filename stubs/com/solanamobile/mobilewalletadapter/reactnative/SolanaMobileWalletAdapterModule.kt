package com.solanamobile.mobilewalletadapter.reactnative

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** Stand-in for the Solana Mobile Wallet Adapter's React Native module (an npm package's Android code, not served). */
class SolanaMobileWalletAdapterModule(val reactContext: ReactApplicationContext) : NativeModule {
    override fun getName(): String = "SolanaMobileWalletAdapter"
}
