package image;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 动画图像接口<br/>
 */
public interface AnimatedImage {

    /**
     * 获取图像宽度
     */
    int getWidth();

    /**
     * 获取图像高度
     */
    int getHeight();

    /**
     * 获取帧数量
     */
    int getFrameCount();

    /**
     * 获取指定索引的帧持续时间
     */
    int getFrameDuration(int frameIndex);

    /**
     * 获取指定索引的帧
     */
    Frame getFrame(int frameIndex);

    /**
     * 循环次数
     */
    int getLoopCount();

    /**
     * 获取图像请求
     *
     * @return 获取图像请求
     */
    ImageRequest getRequest();

    /**
     * 获取重复次数
     */
    int getRepeatCount();

    /**
     * 获取当前索引
     */
    int getCurrentIndex();

    /**
     * 绘制指定索引的帧
     */
    void drawFrame(int frameIndex, Canvas canvas);

    /**
     * 混合绘制指定索引的帧
     *
     * @param canvas 画布
     */
    void drawFrameBlended(int frameIndex, Canvas canvas);

    /**
     * 获取背景颜色
     */
    int getBackgroundColor();

    /**
     * 按指定边界返回图像
     */
    AnimatedImage withBounds(Rect rect);

}
