// Stand-in for blaze3d's VertexConsumer (stubs/, see README): drawing is ignored.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
