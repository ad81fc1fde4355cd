package app.net.api;

import live.arca.android.model.api.UploadResponse;

import o0.b0;
import o0.g0_2;

import r0.l0.j;
import r0.l0.m;
import r0.l0.o;

public interface UploadApi {
    @j
    @m("/api/app/upload")
    j0.a.d<UploadResponse> upload(@o("token") g0_2 token, @o b0.b file);
}
