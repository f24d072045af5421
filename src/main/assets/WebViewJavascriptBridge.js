// Page side of the JsBridge stand-in (stubs/com/github/lzyzsd/jsbridge). Loaded into each page
// when it has finished loading. A message goes to the app as a navigation of a hidden iframe to
//   jsbridge://message?handler=<name>&data=<data>&callbackId=<id>
// (each value URI-encoded; handler and callbackId left out when not given), which the app's
// BridgeWebViewClient catches. The app's reply comes back through _handleReply(callbackId, data).
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var callbacks = {};
    var nextId = 1;

    function post(handlerName, data, responseCallback) {
        var parts = [];
        if (handlerName) {
            parts.push('handler=' + encodeURIComponent(handlerName));
        }
        if (data !== undefined && data !== null) {
            parts.push('data=' + encodeURIComponent(typeof data === 'string' ? data : JSON.stringify(data)));
        }
        if (typeof responseCallback === 'function') {
            var id = 'cb_' + (nextId++) + '_' + new Date().getTime();
            callbacks[id] = responseCallback;
            parts.push('callbackId=' + encodeURIComponent(id));
        }
        // one iframe per message, so messages sent together are not merged into one navigation
        var frame = document.createElement('iframe');
        frame.style.display = 'none';
        frame.src = 'jsbridge://message?' + parts.join('&');
        document.documentElement.appendChild(frame);
        setTimeout(function () {
            if (frame.parentNode) {
                frame.parentNode.removeChild(frame);
            }
        }, 1000);
    }

    window.WebViewJavascriptBridge = {
        callHandler: function (handlerName, data, responseCallback) {
            post(handlerName, data, responseCallback);
        },
        send: function (data, responseCallback) {
            post(null, data, responseCallback);
        },
        _handleReply: function (callbackId, data) {
            var callback = callbacks[callbackId];
            if (callback) {
                delete callbacks[callbackId];
                callback(data);
            }
        }
    };

    var ready = document.createEvent('Events');
    ready.initEvent('WebViewJavascriptBridgeReady', false, false);
    ready.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(ready);
})();
