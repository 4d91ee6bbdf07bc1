/*
 * Methods DownloadDialogFragment implements to show loading, pending, error, progress and
 * completion, plus close and the Bundle keys its newInstance writes.
 */
package com.drabera.yoyu.common.fragment;

import java.io.File;

import jc.sky.core.Impl;

@Impl(DownloadDialogFragment.class)
interface IDownloadDialogFragment {

    String KEY_VERSION = "key_version";

    String KEY_FILE_SIZE = "key_file_size";

    String KEY_IS = "key_is";

    String KEY_URL = "key_url";

    void setValue(int version);

    void download();

    void error();

    void setProgress(int length, int total, String value);

    void completed(File file);

    void close();

    void pending();
}
