// Stand-in for Pushwoosh's push registrar interface, which the project's PushRegistrarGCM
// implements.
package com.pushwoosh.internal.registrar;

import android.content.Context;

public interface PushRegistrar {

    void checkSetup(Context context);

    void register(Context context);

    void unregister(Context context);
}
