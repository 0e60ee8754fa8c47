/* Stand-in for the maker's commonlib update listener (the library is not served). */
package com.teyou.commonlib.Update;

public interface UpdateListener {
    /**
     * @param updateStatus 0 a newer version is offered, 1 up to date, 2 the user put the update
     *                     off, 3 the server could not be reached, 4 the server refused the check
     */
    void onUpdateReturned(int updateStatus, ObjModeBean updateInfo);
}
