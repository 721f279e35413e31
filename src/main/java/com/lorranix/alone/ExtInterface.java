/*
 * Each handler reads the message's JSON object and answers through the callback it is given.
 */
package com.lorranix.alone;

import org.json.JSONObject;

/**
 * A message handler that Unity's scripts make by name, one for each message code.
 */
public interface ExtInterface {
    void run(JSONObject jsonObject, UnityCallBack unityCallBack);
}
