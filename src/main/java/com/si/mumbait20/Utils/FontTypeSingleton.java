/*
 * Holds one shared set of Typeface objects so that font files are loaded from assets once per
 * process rather than for each view. getInstance creates the instance lazily on its first call and
 * loads seven Roboto faces into it; later calls return the same object and ignore the Context
 * passed. The other fields stay null unless code calls their setters. setSingleton can replace or
 * clear the shared instance, and after it is cleared the next getInstance call builds a new one
 * and reloads the fonts.
 */
package com.si.mumbait20.Utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontTypeSingleton {
    
    private Typeface black;
    private Typeface blackItalic;
    private Typeface bold;
    private Typeface boldItalic;
    private Typeface regular;
    private Typeface extraLight;
    private Typeface light;
    private Typeface lightItalic;
    private Typeface msNarrowBold;
    private Typeface medium;
    private Typeface mediumItalic;
    private Typeface thin;
    private Typeface thinItalic;
    private Typeface ultra;
    private Typeface gothamBook;
    private Typeface condensedBold;
    private Typeface extraLightItalic;
    private Typeface ultraItalic;

    public Typeface getBlackItalic() {
        return blackItalic;
    }

    public void setBlackItalic(Typeface blackItalic) {
        this.blackItalic = blackItalic;
    }

    public Typeface getBlack() {
        return black;
    }

    public void setBlack(Typeface black) {
        this.black = black;
    }

    public Typeface getBold() {
        return bold;
    }

    public void setBold(Typeface bold) {
        this.bold = bold;
    }

    public Typeface getBoldItalic() {
        return boldItalic;
    }

    public void setBoldItalic(Typeface boldItalic) {
        this.boldItalic = boldItalic;
    }

    public Typeface getRegular() {
        return regular;
    }

    public void setRegular(Typeface regular) {
        this.regular = regular;
    }

    public Typeface getExtraLight() {
        return extraLight;
    }

    public void setExtraLight(Typeface extraLight) {
        this.extraLight = extraLight;
    }

    public Typeface getLight() {
        return light;
    }

    public void setLight(Typeface light) {
        this.light = light;
    }

    public Typeface getLightItalic() {
        return lightItalic;
    }

    public void setLightItalic(Typeface lightItalic) {
        this.lightItalic = lightItalic;
    }

    public Typeface getMsNarrowBold() {
        return msNarrowBold;
    }

    public void setMsNarrowBold(Typeface msNarrowBold) {
        this.msNarrowBold = msNarrowBold;
    }

    public Typeface getMedium() {
        return medium;
    }

    public void setMedium(Typeface medium) {
        this.medium = medium;
    }

    public Typeface getMediumItalic() {
        return mediumItalic;
    }

    public void setMediumItalic(Typeface mediumItalic) {
        this.mediumItalic = mediumItalic;
    }

    public Typeface getThin() {
        return thin;
    }

    public void setThin(Typeface thin) {
        this.thin = thin;
    }

    public Typeface getThinItalic() {
        return thinItalic;
    }

    public void setThinItalic(Typeface thinItalic) {
        this.thinItalic = thinItalic;
    }

    public Typeface getUltra() {
        return ultra;
    }

    public void setUltra(Typeface ultra) {
        this.ultra = ultra;
    }

    public Typeface getGothamBook() {
        return gothamBook;
    }

    public void setGothamBook(Typeface gothamBook) {
        this.gothamBook = gothamBook;
    }

    public Typeface getCondensedBold() {
        return condensedBold;
    }

    public void setCondensedBold(Typeface condensedBold) {
        this.condensedBold = condensedBold;
    }

    /**
     * Returns the current instance without creating it, so it is null until getInstance or
     * setSingleton has run.
     */
    public static FontTypeSingleton getSingleton() {
        return singleton;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance call build and load a
     * new one.
     */
    public static void setSingleton(FontTypeSingleton singleton) {
        FontTypeSingleton.singleton = singleton;
    }

    public Typeface getExtraLightItalic() {
        return extraLightItalic;
    }

    public Typeface getUltraItalic() {
        return ultraItalic;
    }

    public void setUltraItalic(Typeface ultraItalic) {
        this.ultraItalic = ultraItalic;
    }

    private static FontTypeSingleton singleton;

    /**
     * The context is used only for its AssetManager, and only on the first call. createFromAsset
     * throws if a file is missing from assets; singleton is assigned before the loads, so after
     * such a failure later calls return a partly filled instance.
     */
    public static FontTypeSingleton getInstance(Context context){
        if(singleton==null){
            singleton = new FontTypeSingleton();

            singleton.black = Typeface.createFromAsset(context.getAssets(), "Roboto-Black.ttf");
            singleton.blackItalic = Typeface.createFromAsset(context.getAssets(), "Roboto-BlackItalic.ttf");
            singleton.bold = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
            singleton.boldItalic = Typeface.createFromAsset(context.getAssets(), "Roboto-BoldItalic.ttf");
            singleton.regular = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
            singleton.medium = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
            // The condensedBold field is loaded from the condensed bold italic file.
            singleton.condensedBold = Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-BoldItalic.ttf");

            return singleton;
        }
        else {
            return singleton;
        }

    }
}
