/*
 * Robolectric tests that check the app's manifest, generated R class and themes against the
 * resources the app loads. One test compares the manifest's label, icon and theme with R entries,
 * one walks every nested R class and looks each id up, and one applies the splash theme and reads
 * two colour attributes.
 */
package com.pelreno.cmnails;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void appLoadsWithManifestLabelIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdInRResolvesToItsOwnResource() throws IllegalAccessException {
    Resources res = app.getResources();
    // Each nested class of R is a resource type such as string or style, and its simple name must
    // equal the type name the id resolves to.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String where = type.getSimpleName() + "." + field.getName();
        assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
        // Dotted resource names become underscored R fields, so Theme.App.SplashScreen is
        // converted to Theme_App_SplashScreen before comparing.
        assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void splashScreenThemeTakesItsColours() {
    Resources.Theme theme = app.getResources().newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue value = new TypedValue();
    // Passing true follows references, so value.data holds the final colour rather than the id of
    // the colour resource.
    theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(app.getColor(R.color.colorPrimary), value.data);
    theme.resolveAttribute(android.R.attr.windowBackground, value, true);
    assertEquals(app.getColor(R.color.splashscreen_background), value.data);
  }
}
