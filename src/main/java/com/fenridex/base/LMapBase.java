/*
 * A concurrent map that also carries a language setting, which defaults to ch and is read and
 * changed through the getter and setter.
 */
package com.fenridex.base;

import java.util.concurrent.ConcurrentHashMap;

public class LMapBase extends ConcurrentHashMap {
    /**
     * 语系类型
     * 
     */
    public enum MLType {
        ch, en, tw;

        private static final MLType[] ALL = { ch, en, tw };
    }

    protected MLType mlType = MLType.ch;

    /**
     * Method getMlType.
     * 
     * @return MLType
     */
    public MLType getMlType() {
        return mlType;
    }

    /**
     * Method setMlType.
     * 
     * @param mlType
     */
    public void setMlType(MLType mlType) {
        this.mlType = mlType;
    }

}
