package com.melletro.htmlwrapper;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class ConsoleFilterChromeClient extends WebChromeClient {
    // Swallows all console messages of the page
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks each message as handled, so none reach the default log output.
        return true;
    }
}
