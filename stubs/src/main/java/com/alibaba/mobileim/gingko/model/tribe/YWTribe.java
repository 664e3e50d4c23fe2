// Stand-in for the Alibaba mobileim SDK tribe (group) (not served by any registry).
package com.alibaba.mobileim.gingko.model.tribe;

public interface YWTribe {
}
