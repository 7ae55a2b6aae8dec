/**
 * Every test draws with Robolectric's native graphics, as PhoneScreenTest needs: tests of another
 * graphics mode would run in a second sandbox, whose class loader cannot load libindiamulti again.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.app.adharmoney;

import org.robolectric.annotation.GraphicsMode;
