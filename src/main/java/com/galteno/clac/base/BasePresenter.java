package com.galteno.clac.base;

/**
 * Presenter that loads its screen's data from the server. Each presenter decides which params it
 * reads.
 */
public interface BasePresenter {

    void getServerData(String... params);
}
