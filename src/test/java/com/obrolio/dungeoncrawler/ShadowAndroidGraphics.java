package com.obrolio.dungeoncrawler;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test stand-in for the device's GPU: Robolectric has no EGL, so libGDX's GL 2.0 check answers yes. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    /**
     * Always reports GL 2.0 support, so AndroidGraphics setup continues under the tests.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
