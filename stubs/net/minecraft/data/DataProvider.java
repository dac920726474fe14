// Stand-in for Minecraft's DataProvider (stubs/, see README): writes generated data files.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void m_6865_(HashCache cache) throws IOException;
}
