// Stand-in for com.mojang.blaze3d.matrix.MatrixStack (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

/**
 * A stack of plain 4x4 pose and 3x3 normal matrices (row-major float arrays).
 */
public class MatrixStack
{
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack()
    {
        this.stack.add(new Entry(identity(4), identity(3)));
    }

    public void func_227861_a_(double x, double y, double z)
    {
        float[] m = this.stack.getLast().pose;
        for (int row = 0; row < 4; row++)
        {
            m[row * 4 + 3] += m[row * 4] * (float) x + m[row * 4 + 1] * (float) y + m[row * 4 + 2] * (float) z;
        }
    }

    public void func_227862_a_(float x, float y, float z)
    {
        Entry entry = this.stack.getLast();
        float[] s = {x, y, z};
        for (int row = 0; row < 4; row++)
        {
            for (int col = 0; col < 3; col++)
            {
                entry.pose[row * 4 + col] *= s[col];
            }
        }
        if (x == y && y == z)
        {
            if (x < 0.0F)
            {
                for (int i = 0; i < 9; i++)
                {
                    entry.normal[i] = -entry.normal[i];
                }
            }
            return;
        }
        float[] inv = {1.0F / x, 1.0F / y, 1.0F / z};
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 3; col++)
            {
                entry.normal[row * 3 + col] *= inv[col];
            }
        }
    }

    public void func_227863_a_(Quaternion quaternion)
    {
        float qx = quaternion.func_195889_a();
        float qy = quaternion.func_195891_b();
        float qz = quaternion.func_195893_c();
        float qw = quaternion.func_195894_d();
        float[] r = {
            1.0F - 2.0F * (qy * qy + qz * qz), 2.0F * (qx * qy - qz * qw), 2.0F * (qx * qz + qy * qw),
            2.0F * (qx * qy + qz * qw), 1.0F - 2.0F * (qx * qx + qz * qz), 2.0F * (qy * qz - qx * qw),
            2.0F * (qx * qz - qy * qw), 2.0F * (qy * qz + qx * qw), 1.0F - 2.0F * (qx * qx + qy * qy)
        };
        Entry entry = this.stack.getLast();
        multiplyRight(entry.pose, 4, r);
        multiplyRight(entry.normal, 3, r);
    }

    public void func_227860_a_()
    {
        Entry last = this.stack.getLast();
        this.stack.addLast(new Entry(last.pose.clone(), last.normal.clone()));
    }

    public void func_227865_b_()
    {
        this.stack.removeLast();
    }

    public Entry func_227866_c_()
    {
        return this.stack.getLast();
    }

    /** Multiplies the upper-left 3x3 of an n x n matrix on the right by the 3x3 matrix r. */
    private static void multiplyRight(float[] m, int n, float[] r)
    {
        for (int row = 0; row < n; row++)
        {
            float a = m[row * n];
            float b = m[row * n + 1];
            float c = m[row * n + 2];
            for (int col = 0; col < 3; col++)
            {
                m[row * n + col] = a * r[col] + b * r[3 + col] + c * r[6 + col];
            }
        }
    }

    private static float[] identity(int n)
    {
        float[] m = new float[n * n];
        for (int i = 0; i < n; i++)
        {
            m[i * n + i] = 1.0F;
        }
        return m;
    }

    public static final class Entry
    {
        private final float[] pose;
        private final float[] normal;
        /**
         * Both matrices handed out are made with the entry and never filled from the pose and
         * normal arrays, so translate, scale and rotate never reach them; in Minecraft they are
         * the live pose and normal matrices.
         */
        private final Matrix4f matrix = new Matrix4f();
        private final Matrix3f normalMatrix = new Matrix3f();

        Entry(float[] pose, float[] normal)
        {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f func_227870_a_()
        {
            return this.matrix;
        }

        public Matrix3f func_227872_b_()
        {
            return this.normalMatrix;
        }
    }
}
