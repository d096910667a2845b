/*
 * Static wrapper over the client's gamma option that keeps the value in effect before the last
 * real change, which getOldGamma returns.
 */
package pelvitix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;

public class GammaOptions {

    private static final OptionInstance<Double> gamma = Minecraft.m_91087_().f_91066_.m_231927_();
    private static double oldGamma;

    public static double getGamma(){
        return gamma.m_231551_();
    }
    public static double getOldGamma(){
        return oldGamma;
    }

    public static void setGamma(double newValue){
        // Setting the current value again is ignored, so a repeated call can't overwrite oldGamma
        // with the value it just set.
        if(getGamma() != newValue) {
            oldGamma = getGamma();
            gamma.m_231514_(newValue);
        }
    }

    public static void setOldGamma(double newValue){
        oldGamma = newValue;
    }

}
