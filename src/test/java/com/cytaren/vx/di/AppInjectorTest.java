package com.cytaren.vx.di;

import com.cytaren.vx.view.application.VXApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppInjectorTest {

    /** The component that init(context) builds fills every field of the application it injects. */
    @Test
    public void componentFillsEveryApplicationField() throws IllegalAccessException {
        AppInjector.INSTANCE.init(RuntimeEnvironment.getApplication());
        // A plain instance whose onCreate never ran, so only inject can have filled its fields.
        VXApplication target = new VXApplication();
        AppInjector.INSTANCE.getComponent().inject(target);
        for (Field field : VXApplication.class.getDeclaredFields()) {
            // Static fields are not injected, so only instance fields are checked.
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            // The field name is the failure message, so a null field names itself.
            assertNotNull(field.getName(), field.get(target));
        }
    }
}
