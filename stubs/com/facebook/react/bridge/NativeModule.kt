package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

// Stand-in for React Native's native-module types (react-android is not served).

interface NativeModule {
    fun getName(): String
}

class ReactApplicationContext(base: Context) : ContextWrapper(base)
