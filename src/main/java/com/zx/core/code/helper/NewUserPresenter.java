package com.zx.core.code.helper;

import com.alibaba.fastjson.JSON;

import java.util.List;

import app.api.TaskApi;
import app.base.view.BaseView;
import app.entity.FreshUserTask;
import lib.base.mvp.BasePresenter;

/**
 * Keeps the new user's data fetched once the main screen is up: the newcomer tasks with their
 * status (NewUserStatusCallback) and the newcomer settings (NewUserConfigCallback). There is no
 * view; the one instance is shared through {@link #instance}.
 */
public class NewUserPresenter extends BasePresenter<BaseView, TaskApi> {
    public static NewUserPresenter instance;

    /** The newcomer tasks, null until loaded. */
    public List<FreshUserTask> tasks;
    /** The newcomer settings, null until loaded. */
    public JSON config;

    public NewUserPresenter(TaskApi api) {
        super(null);
        model = api;
    }
}
