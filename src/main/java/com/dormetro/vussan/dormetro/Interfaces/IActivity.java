/*
 * Nests a contract for binding view references and navigating with an Intent.
 */
package com.dormetro.vussan.dormetro.Interfaces;

import android.content.Intent;

public interface IActivity {

    interface IViewBinder{

        void initViewReferences();
        void navigateScreen(Intent intent);
    }
}
