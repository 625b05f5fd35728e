// Stand-in for Pushwoosh's push registrar interface, under the name the project's e_2 implements:
// a = check setup, b = register, c = unregister.
package com.pushwoosh.internal.a;

import android.content.Context;

public interface c_2 {

    void a(Context context);

    void b(Context context);

    void c(Context context);
}
