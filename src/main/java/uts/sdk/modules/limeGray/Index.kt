/*
 * Grays out or restores the current uni activity's whole window by compositing its decor view
 * through a hardware layer whose paint carries a saturation color filter. Both calls post their
 * work to the UI thread, and the ByJs functions only forward to them.
 */
package uts.sdk.modules.limeGray

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import io.dcloud.uts.UTSAndroid

/**
 * @description 设置灰屏
 * @param {Number} value 灰度值，范围0-1，0为全灰，1为正常，默认0
 */
fun setGrayScreen(value: Number = 0) {
    var uniActivity = UTSAndroid.getUniActivity();
    if (uniActivity != null) {
        uniActivity.runOnUiThread {
            // The activity is looked up again because this block runs later on the UI thread, and
            // the activity may be gone by then.
            var decorView = UTSAndroid.getUniActivity()?.getWindow()?.getDecorView();
            if (decorView !== null) {
                var paint = Paint();
                var matrix = ColorMatrix();
                // 饱和度 0为灰色，1为正常
                matrix.setSaturation(value.toFloat());
                paint.setColorFilter(ColorMatrixColorFilter(matrix));
                // The layer paint's filter applies to the whole composited window, so every child
                // view is recolored, e.g. value 0 gives full gray.
                decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        };
    }
}

/**
 * @description 取消灰屏
 */
fun removeGrayScreen() {
    UTSAndroid.getUniActivity()?.runOnUiThread {
        var decorView = UTSAndroid.getUniActivity()?.getWindow()?.getDecorView();
        var paint = Paint();
        // 单位矩阵，恢复正常颜色
        var matrix = ColorMatrix();
        paint.setColorFilter(ColorMatrixColorFilter(matrix));
        // An identity matrix leaves colors unchanged while the hardware layer stays on.
        decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    };
}

/**
 * 设置灰屏，简单封装，兼容其他平台
 * @param {Number} value  灰度值，范围0-1，0为全灰，1为正常，默认为0
 */
fun setGrayScreenByJs(value: Number = 0) {
    setGrayScreen(value)
}

/**
 * 取消灰屏，简单封装，兼容其他平台
 */
fun removeGrayScreenByJs() {
    removeGrayScreen()
}
