/*
 * Builds a multipart/form-data body by hand for a Volley request. getBody writes each text field
 * from getParams, then each file part from getByteData. Each part opens with "--" plus the
 * boundary, and the body closes with the boundary followed by "--". getBodyContentType announces
 * that same boundary, so the server can split the parts. A subclass supplies files by overriding
 * getByteData, and the raw response goes undecoded to the listener.
 */
package com.miretia.solution.Utilities;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A POST whose body is multipart/form-data: every entry of getParams() as a text field, then every
 * entry of getByteData() as a file field. The raw NetworkResponse is handed to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed once, when the request is built, so the header and the body carry the same value:
     * "apiclient-" followed by the creation time in milliseconds.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For params {"amount": "150"} this loop writes the line "--" plus the
                    // boundary, then the line Content-Disposition: form-data; name="amount", then
                    // an empty line, then 150 and a line end.
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + lineEnd);
                    dos.writeBytes(lineEnd);
                    // String.valueOf turns a null value into the text "null" rather than failing.
                    dos.write(String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8));
                    dos.writeBytes(lineEnd);
                }
            }

            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart dataFile = entry.getValue();
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + dataFile.getFileName() + "\"" + lineEnd);
                    // The part's type comes from its file name: "a.png" gives image/png, and an
                    // unknown extension gives application/octet-stream.
                    dos.writeBytes("Content-Type: " + dataFile.getType() + lineEnd);
                    dos.writeBytes(lineEnd);
                    dos.write(dataFile.getContent());
                    dos.writeBytes(lineEnd);
                }
            }

            // The closing delimiter ends in "--", which tells the server that no part follows.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * File fields of the body, keyed by field name. None unless a subclass overrides it.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // A success wraps the raw response together with cache headers parsed from it;
            // decoding the body is left to the listener.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    /**
     * One file field: its file name and its bytes. The MIME type follows from the file name.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String name, byte[] data) {
            fileName = name;
            content = data;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            String type = URLConnection.guessContentTypeFromName(fileName);
            return type != null ? type : "application/octet-stream";
        }
    }
}
