package com.syledor.tapatalkpro.bean;

/** Receives the function config loaded by FunctionConfig.getFunctionConfigAsync (null when it failed). */
public interface PersonHolder {

    void onLoaded(FunctionConfig functionConfig);
}
