package image;

import android.graphics.Bitmap;

/**
 * 位图图像接口<br/>
 */
public interface BitmapSource {

    /**
     * 获取宽度
     */
    int getWidth();

    /**
     * 获取高度
     */
    int getHeight();

    /**
     * 获取帧数量
     *
     * @return 帧数量
     */
    int getFrameCount();

    /**
     * 是否是动图
     */
    boolean isAnimated();

    /**
     * 循环次数
     */
    int getLoopCount();

    /**
     * 获取指定索引的帧
     *
     * @param index 指定索引
     * @return 指定帧图像
     */
    Frame getFrame(int index);

    /**
     * 占用的字节数
     */
    int getSizeInBytes();

    /**
     * 获取图像配置
     */
    Bitmap.Config getBitmapConfig();

    /**
     * 获取帧渲染器
     *
     * @param index 指定索引
     * @return 帧渲染器
     */
    FrameRenderer getFrameRenderer(int index);

    /**
     * 获取位图图像颜色数组
     *
     * @return 颜色数组
     */
    int[] getColors();
}
