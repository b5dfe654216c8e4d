package oa;

import com.facebook.react.module.model.ReactModuleInfoProvider;

/** Alias of com.facebook.react.module.model.ReactModuleInfoProvider under its minified name. */
public interface a_2 extends ReactModuleInfoProvider {
}
