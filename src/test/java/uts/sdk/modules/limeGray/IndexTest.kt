/*
 * Checks under Robolectric that the gray-screen calls put the current activity's decor view on a
 * hardware layer whose paint holds a saturation matrix, and that removal restores an identity
 * matrix. The activity reaches that code only through UTSAndroid.activity.
 */
package uts.sdk.modules.limeGray

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class IndexTest {
    val decorView = Robolectric.setupActivity(Activity::class.java).also { UTSAndroid.activity = it }.window.decorView

    fun layerMatrix(): FloatArray {
        // The layer paint is private, so it is read by reflection; the cast below needs a
        // ColorMatrixColorFilter.
        val paint: Paint = ReflectionHelpers.getField(decorView, "mLayerPaint")
        return ColorMatrix().also { (paint.colorFilter as ColorMatrixColorFilter).getColorMatrix(it) }.array
    }

    @Test
    fun graysAndRestoresTheWindow() {
        setGrayScreenByJs(0.3)
        assertEquals(View.LAYER_TYPE_HARDWARE, decorView.layerType)
        assertArrayEquals(ColorMatrix().apply { setSaturation(0.3f) }.array, layerMatrix(), 0f)
        removeGrayScreenByJs()
        // Removal must leave an identity ColorMatrixColorFilter rather than none, or layerMatrix
        // would fail.
        assertArrayEquals(ColorMatrix().array, layerMatrix(), 0f)
    }

    @Test
    fun withoutActivityNothingChanges() {
        // With no activity, the view keeps its default NONE layer type.
        UTSAndroid.activity = null
        setGrayScreen()
        assertEquals(View.LAYER_TYPE_NONE, decorView.layerType)
    }
}
