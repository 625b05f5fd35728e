/*
 * Fills the settings field of a DevSettingsDialogFragment with a PreferenceStore taken from the
 * provider each time injectMembers runs. The constructor keeps the provider and create wraps the
 * constructor.
 */
package com.cytaren.vx.view.fragment;

import com.cytaren.vx.common.util.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevSettingsDialogFragment_MembersInjector implements MembersInjector<DevSettingsDialogFragment> {
    private final Provider<PreferenceStore> devSettingsProvider;

    public DevSettingsDialogFragment_MembersInjector(Provider<PreferenceStore> devSettingsProvider) {
        assert devSettingsProvider != null;
        this.devSettingsProvider = devSettingsProvider;
    }

    public static MembersInjector<DevSettingsDialogFragment> create(Provider<PreferenceStore> devSettingsProvider) {
        return new DevSettingsDialogFragment_MembersInjector(devSettingsProvider);
    }

    @Override
    public void injectMembers(DevSettingsDialogFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = (devSettingsProvider.get());
    }
}
