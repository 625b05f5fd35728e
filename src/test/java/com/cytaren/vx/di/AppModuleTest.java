package com.cytaren.vx.di;

import com.cytaren.vx.common.util.PreferenceStore;
import com.cytaren.vx.model.impl.UserImpl;
import com.cytaren.vx.service.VxService;
import com.cytaren.vx.view.application.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;

import okhttp3.Request;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {

    /** The service's interceptors send the stored token, cookies and the device language; the token authenticates. */
    @Test
    public void serviceSendsTokenCookiesAndLanguage() throws IOException {
        String phone = "+447700900006";
        long id = AppDriver.server().registerUser(phone, "Secret123");
        PreferenceStore preferences = AppDriver.preferences();
        AppModule module = new AppModule(RuntimeEnvironment.getApplication());
        VxService service = module.provideVxService(module.provideObjectMapper(), preferences);
        preferences.setUserToken(service.findUser(phone, "Secret123", null, null).execute().body().getToken());
        preferences.setUserId(id);
        preferences.setCookies(Collections.singleton("session=t-auth"));

        Response<UserImpl> response = service.getUser(id, "GBR").execute();
        assertEquals(200, response.code());
        // The network response's request is the one actually sent, after every interceptor added
        // its headers.
        Request sent = response.raw().networkResponse().request();
        assertEquals(preferences.getUserToken(), sent.header("token"));
        assertEquals(Locale.getDefault().toLanguageTag(), sent.header("Accept-Language"));
        assertEquals("session=t-auth", sent.header("Cookie"));

        // A wrong stored token gets 403, which shows the token header is what authenticates.
        preferences.setUserToken("not-the-token");
        assertEquals(403, service.getUser(id, "GBR").execute().code());
    }
}
