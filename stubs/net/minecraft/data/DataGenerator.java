// Stand-in for Minecraft's DataGenerator (stubs/, see README): runs its providers into an output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path m_123916_() {
        return this.outputFolder;
    }

    public void addProvider(DataProvider provider) {
        this.providers.add(provider);
    }

    /**
     * No cache file is loaded or saved here, unlike the game.
     */
    public void m_123917_() throws IOException {
        HashCache cache = new HashCache();
        for (DataProvider provider : this.providers) {
            provider.m_6865_(cache);
        }
    }
}
