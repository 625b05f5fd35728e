// Stand-in for the EvriRia ad SDK's message from an ad provider.
package com.evriria.sdk.manager.listener;

public final class ProviderMessage {

    private final String text;

    public ProviderMessage(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
