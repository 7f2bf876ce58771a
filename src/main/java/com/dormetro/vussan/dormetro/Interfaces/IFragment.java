/*
 * Nests a one-method contract for setting up view references.
 */
package com.dormetro.vussan.dormetro.Interfaces;

public interface IFragment {

    interface IViewBinder{
        void initViewReferences();
    }
}
