package com.facebook.react;

/** Alias of com.facebook.react.BaseReactPackage under its minified name. */
public abstract class S_2 extends BaseReactPackage {

    @Override
    public abstract oa.a_2 getReactModuleInfoProvider();
}
