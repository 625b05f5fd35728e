// Stand-in for the Fyber SDK's banner listener, under the names FyberView implements:
// a(ad, description) = error, a(ad) = loaded, b(ad) = clicked, c(ad) = left the application.
package com.fyber.ads.a;

public interface b_2 {

    void a(a_2 ad, String description);

    void a(a_2 ad);

    void b(a_2 ad);

    void c(a_2 ad);
}
