// Stands for React Native's ReactModuleInfoProvider.
package oa;

import com.facebook.react.module.model.ReactModuleInfoProvider;

public interface a_2 extends ReactModuleInfoProvider {
}
