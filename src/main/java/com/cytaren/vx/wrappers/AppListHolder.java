/*
 * Typed ValueHolder for a list of apps; getValue returns the list as given.
 */
package com.cytaren.vx.wrappers;

import com.cytaren.vx.model.read.AppmallOasApp;

import java.util.List;

public final class AppListHolder extends ValueHolder<List<AppmallOasApp>> {

    public AppListHolder(List<AppmallOasApp> value) {
        super(value);
    }

}
