// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.model;

import org.joml.Vector3d;

public class AzBone {
    private final String name;
    private final Vector3d worldPosition = new Vector3d();
    private float rotX;
    private float rotY;

    public AzBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Vector3d getWorldPosition() {
        return worldPosition;
    }

    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    public void setRotY(float rotY) {
        this.rotY = rotY;
    }
}
