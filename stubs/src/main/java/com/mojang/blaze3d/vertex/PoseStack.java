// Stand-in of the host (Minecraft 1.20.1): a stack of 2D transforms, each a translation x, y and a scale x, y.

package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>(List.of(new float[] {0, 0, 1, 1}));

    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    public void m_85849_() {
        stack.pop();
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = stack.peek();
        pose[2] *= x;
        pose[3] *= y;
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = stack.peek();
        pose[0] += pose[2] * x;
        pose[1] += pose[3] * y;
    }

    /** A point after the transform, as "x,y". */
    public String at(float x, float y) {
        float[] pose = stack.peek();
        return (pose[0] + pose[2] * x) + "," + (pose[1] + pose[3] * y);
    }

    public float scale() {
        return stack.peek()[2];
    }
}
