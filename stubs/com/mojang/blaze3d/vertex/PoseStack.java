// Stand-in for blaze3d's PoseStack (stubs/, see README): drawing is ignored.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
