package image;

import android.graphics.Bitmap;

/**
 * 单次渲染<br/>
 */
public interface FrameRenderer {

    /**
     * 获取宽度
     */
    int getWidth();

    /**
     * 获取高度
     */
    int getHeight();

    /**
     * 获取密度
     */
    int getDensity();

    /**
     * 获取每像素字节数
     */
    int getBytesPerPixel();

    /**
     * 渲染指定区域
     *
     * @param width           区域宽度
     * @param height          区域高度
     * @param bitmapToReuse   用于渲染的位图对象
     */
    void renderRegion(int width, int height, Bitmap bitmapToReuse);

    /**
     * 回收渲染器
     */
    void recycle();
}
