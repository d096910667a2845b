// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class DefaultVertexFormat {
    public static final VertexFormat f_85812_ = new VertexFormat(List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal"));
    public static final VertexFormat f_85814_ = new VertexFormat(List.of("Position"));
    public static final VertexFormat f_85815_ = new VertexFormat(List.of("Position", "Color"));
    public static final VertexFormat f_85817_ = new VertexFormat(List.of("Position", "UV0"));
    public static final VertexFormat f_85819_ = new VertexFormat(List.of("Position", "UV0", "Color"));
}
