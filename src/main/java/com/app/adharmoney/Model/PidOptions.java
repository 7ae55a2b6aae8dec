/*
 * Root "PidOptions" XML element with an optional ver attribute and one nested "Opts" element
 * parsed into PidOption. @Element defaults to required, so parsing fails without Opts.
 */
package com.app.adharmoney.Model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="PidOptions")
public class PidOptions {
    @Attribute(required = false)
    private String ver;

    @Element(name="Opts")
    private PidOption pidOption;

    public PidOptions(){

    }
    public PidOptions(String ver, PidOption pidOption) {
        this.ver = ver;
        this.pidOption = pidOption;
    }

    public String getVer() {
        return ver;
    }

    public PidOption getPidOption() {
        return pidOption;
    }
}
