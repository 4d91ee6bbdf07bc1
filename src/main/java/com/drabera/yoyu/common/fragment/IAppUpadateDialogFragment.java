/*
 * View contract tied by @Impl to AppUpadateDialogFragment: Bundle key names plus setValue, taking
 * content text and an int update.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(AppUpadateDialogFragment.class)
interface IAppUpadateDialogFragment {

    String KEY_VERSION = "key_version";

    String KEY_CONTENT = "key_content";

    String KEY_FILE_SIZE = "key_file_size";

    String KEY_URL = "key_url";

    String KEY_IS = "key_is";

    void setValue(String content, int update);

}
