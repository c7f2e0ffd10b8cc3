// Stand-in for the BI host framework: the checked exception a BI code may throw while building.
package com.touchcomp.basementorexceptions.exceptions.impl.builbusinessintelligence;

public class ExceptionBuildBI extends Exception {
}
