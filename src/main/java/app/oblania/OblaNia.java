/*
 * Holds the app's numbered patch-note list and works out which notes the user has not seen yet,
 * using an id kept in the default SharedPreferences under PREFS_LAST_SHOWN_PATCH_ID.
 * getNewPatchNotes reads that id, keeps the notes with a higher id, and returns the messages of
 * the last four of them by list position. markLatestShown writes the largest id in the list back
 * to the same key. Both methods lazily create the shared Prefs.preferences object under a lock on
 * Prefs.class, so either can be called first. Once markLatestShown has run, the next
 * getNewPatchNotes returns an empty list, because no id is above the stored maximum of 103.
 */
package app.oblania;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.core.Prefs;
import i0.f.a.e.c0.g;
import kotlin.collections.EmptyList;
import l0.l.c_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import live.arca.android.global.App;

public final class OblaNia {

    /**
     * The single Companion instance. The marker argument is ignored, so passing null is enough.
     */
    public static final Companion Companion = new Companion(null);
    /** Companion under the name the patch notes screen reads. */
    public static final Companion companion = Companion;

    /**
     * Compared against the stored last-shown id. It is not unique: 54 appears twice, and both
     * entries count as unseen together.
     */
    public final int id;
    /**
     * The note text handed back by getNewPatchNotes. The id -1 entry carries an empty message.
     */
    public final String message;

    public OblaNia(int id, String message) {
        this.id = id;
        this.message = message;
    }

    /**
     * takeRecent picks the newest notes by position, not by id, so new notes must be appended at
     * the end. Ids rise along the list except for the -1 entry, which is only picked when the
     * stored id is below -1.
     */
    public static final List<OblaNia> patchNotes = c_2.l(new OblaNia[]{
            new OblaNia(1, "링크 클릭 시에 글이 여러번 뜨는 버그 수정"),
            new OblaNia(2, "데이터 세이버 추가"),
            new OblaNia(3, "글 작성 시 빈 공간 누를 경우 키보드 보이도록 수정"),
            new OblaNia(4, "이미지를 여러 장 붙여서 보낼 때 옆으로 붙는 문제 수정"),
            new OblaNia(5, "문단 들여쓰기가 적용되지 않던 버그 수정"),
            new OblaNia(6, "움짤 다운로드 추가"),
            new OblaNia(7, "사용자 차단 기능 추가"),
            new OblaNia(8, "메인 페이지를 채널 페이지로 변경"),
            new OblaNia(9, "다크 모드 적용 (베타)"),
            new OblaNia(10, "글 새로고침 버그 수정"),
            new OblaNia(11, "글쓰기 개편"),
            new OblaNia(12, "다크 모드 컬러 개선"),
            new OblaNia(13, "알림 센터 추가"),
            new OblaNia(14, "글 이미지 미리보기 (베타) 추가"),
            new OblaNia(15, "글 이미지 미리보기 개선"),
            new OblaNia(16, "다크 모드 폰트 1차 개선"),
            new OblaNia(17, "전체 이미지 다운로드 및 백그라운드 다운로드"),
            new OblaNia(18, "댓글 수정"),
            new OblaNia(19, "이미지 다운로드 버그 수정"),
            new OblaNia(20, "이미지 다운로드 경험 개선"),
            new OblaNia(21, "구독/구독 해제 추가"),
            new OblaNia(22, "기기 북마크 (임시) 추가"),
            new OblaNia(23, "최근 검색 키워드 표시 기능 추가"),
            new OblaNia(24, "다크 모드 게시글 조회 불가 버그 수정"),
            new OblaNia(25, "사진 선택 갯수 10개에서 30개로 변경"),
            new OblaNia(26, "글 임시 저장 기능 추가"),
            new OblaNia(27, "다운로드 권한 관련 오류 수정"),
            new OblaNia(28, "추천/비추천 실시간 업데이트 기능 추가"),
            new OblaNia(29, "유동 IP 통신사 및 VPN 여부 표시 추가"),
            new OblaNia(30, "사용자 메모 기능 추가"),
            new OblaNia(31, "카테고리 수정"),
            new OblaNia(32, "민감한 글 차단 다이얼로그 추가"),
            new OblaNia(33, "글 관련 설정 통폐합"),
            new OblaNia(34, "다운로드 버그 수정"),
            new OblaNia(35, "최근 사용 이모티콘 버그 수정"),
            new OblaNia(36, "Wifi 상태에서도 데이터 세이버 옵션 추가"),
            new OblaNia(37, "터치 영역에 따라 썸네일 뷰 위치 바뀌도록 수정"),
            new OblaNia(38, "글 수정 기능 (베타) 추가"),
            new OblaNia(39, "운영 탭 접근 문제 수정"),
            new OblaNia(40, "이미지 전체 펼쳐보기 버튼 추가"),
            new OblaNia(41, "북마크 검색"),
            new OblaNia(42, "자삭 방지 카테고리 적용"),
            new OblaNia(43, "전체 공지 기능 추가"),
            new OblaNia(44, "나무 게임 및 온도계에 포인트 표시 추가"),
            new OblaNia(45, "스와이프로 글 나가기 옵션 추가"),
            new OblaNia(46, "글 수정에서 HTML 요소도 수정 가능하게 변경"),
            new OblaNia(47, "사용자 메모 관리 화면 추가"),
            new OblaNia(48, "차단된 사용자의 글이 리스트에 표시되지 않게 변경"),
            new OblaNia(49, "게시물 관련 경험 1차 수정"),
            new OblaNia(50, "북마크에서 닉네임 검색 허용"),
            new OblaNia(51, "추천/비추천 시에 확인 안내 추가"),
            new OblaNia(52, "이모티콘 선택기 경험 개선"),
            new OblaNia(53, "오타 수정 및 추천/비추천 확인 옵션 추가"),
            new OblaNia(54, "태블릿에서 댓글 작성 영역 수정"),
            new OblaNia(54, "게시물 관련 경험 2차 개선 및 이모티콘 선택기 경험 개선"),
            new OblaNia(55, "간헐적으로 이모티콘이 안사지는 버그 수정"),
            new OblaNia(56, "가끔 글이 안보이는 문제 1차 수정"),
            new OblaNia(57, "북마크에서 채널 선택 버튼 추가"),
            new OblaNia(58, "외부 브라우저로 보기 경험 개선"),
            new OblaNia(59, "키보드 연결 / 멀티 윈도우 시 재시작 안하도록 수정"),
            new OblaNia(60, "광고 설정"),
            new OblaNia(61, "북마크 경험 수정"),
            new OblaNia(62, "사용자의 최근 글/댓글 열람 기능 추가"),
            new OblaNia(63, "다크 모드 가시성 개선"),
            new OblaNia(64, "댓글 링크 클릭 경험 개선"),
            new OblaNia(65, "관리자 차단/차단해제 기능 추가"),
            new OblaNia(66, "채널 정보 페이지 추가"),
            new OblaNia(67, "비디오 업로드 추가"),
            new OblaNia(68, "관리자 차단 범위 수정"),
            new OblaNia(69, "사용자 이름 클릭으로 최근 글/댓글 열람 이동 추가"),

            new OblaNia(-1, ""),

            new OblaNia(70, "댓글 검색"),
            new OblaNia(71, "검색 ux 불편했던 부분 개선"),
            new OblaNia(72, "파일 다운로드 이름 변경"),
            new OblaNia(73, "이미지 볼 때 원본으로 보이도록 수정"),
            new OblaNia(74, "외부 갤러리 앱으로 이미지 등록 기능 추가"),
            new OblaNia(75, "채널 메뉴에 브라우저로 보기 추가"),
            new OblaNia(76, "슬러그로 채널 이동 기능 추가"),
            new OblaNia(77, "아카콘 숨기기 추가"),
            new OblaNia(78, "글 하단에 북마크 및 공유 추가"),
            new OblaNia(79, "이미지 미리보기 튕김 현상 개선"),
            new OblaNia(80, "이미지 미리보기 튕김 현상 개선 2"),
            new OblaNia(81, "최근 채널로 이동하는 기능 롤백"),
            new OblaNia(82, "개인 차단된 사용자 댓글에서 숨김 처리 (임시)"),
            new OblaNia(83, "채널 위키 추가"),
            new OblaNia(84, "스크랩 기능 추가, 북마크 기능 삭제 및 이전 기능 추가"),
            new OblaNia(85, "컬러 이상한 부분 수정"),
            new OblaNia(86, "채널 관리자 관리 기록 열람 기능 추가"),
            new OblaNia(87, "스크랩 검색"),
            new OblaNia(88, "GIF 밀림 현상 수정"),
            new OblaNia(89, "스크랩 검색 수정"),
            new OblaNia(90, "글 수정 시 카테고리 적용 오류 수정"),
            new OblaNia(91, "계정 관리에 프로필/기타 설정 추가"),
            new OblaNia(92, "게시글 신고 기능 추가"),
            new OblaNia(93, "게시글 관리 기능 추가"),
            new OblaNia(94, "게시글 관리 기능 버그 수정"),
            new OblaNia(95, "일부 게시글이 다크 모드에서 보이지 않는 문제 수정"),
            new OblaNia(96, "안내 문구 기능 추가"),
            new OblaNia(97, "글쓰기 경험 소폭 개선"),
            new OblaNia(98, "접속 이슈 1차 대응"),
            new OblaNia(99, "이미지 업로드 차단 오류 수정"),
            new OblaNia(100, "카테고리의 미디어 미리보기 사용 안 함 적용"),
            new OblaNia(101, "글 이중 터치 방지 적용"),
            new OblaNia(102, "권한 있는 관리자가 유동 글, 댓글 즉시 삭제하도록 개선"),
            new OblaNia(103, "차단 사유 및 기한 표시")
    });

    /**
     * getNewPatchNotes asks for RECENT_COUNT + 1 notes, so the dialog gets at most 4 messages.
     */
    public static final int RECENT_COUNT = 3;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * 아직 보여주지 않은 patch note 들을 가져옵니다.
         * 그 중 마지막 RECENT_COUNT + 1개의 메시지만 반환합니다.
         */
        public final List<String> getNewPatchNotes() {
            // This is double-checked lazy initialisation. The outer test avoids the lock once the
            // field is set, and the inner test stops two threads from both assigning it.
            if (Prefs.preferences == null) {
                synchronized (Prefs.class) {
                    if (Prefs.preferences == null) {
                        Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                    }
                }
            }
            SharedPreferences preferences = Prefs.preferences;

            Integer lastShownId = null;
            if (preferences != null) {
                // Integer.MIN_VALUE serves as the default, so a missing key is told apart from any
                // id that was actually stored.
                int lastShownPatchId = preferences.getInt("PREFS_LAST_SHOWN_PATCH_ID", Integer.MIN_VALUE);
                if (lastShownPatchId != Integer.MIN_VALUE) {
                    lastShownId = lastShownPatchId;
                }
            }

            String token = Prefs.getDeviceToken();

            // With no stored id, a device token present returns null, while no token falls through
            // to the empty list below. Callers therefore see three outcomes: null, an empty list,
            // or messages.
            if (lastShownId == null && token != null) {
                return null;
            }

            // This stays the result when no id has been stored and there is no device token.
            List<String> ret = (List) EmptyList.INSTANCE;

            if (lastShownId != null) {
                Iterable allNotes = patchNotes;
                Collection unshownNotes = new ArrayList();

                for (Object element : allNotes) {
                    OblaNia it = (OblaNia) element;
                    // The comparison is strict, so the note whose id equals the stored one counts
                    // as already seen. For example, a stored 100 keeps ids 101, 102 and 103.
                    if (it.id > lastShownId) {
                        unshownNotes.add(element);
                    }
                }

                // For a stored 95, ids 96 to 103 give 8 unseen notes, and asking for 4 yields 100
                // to 103. For a stored 100, only 3 remain, so all of them are returned.
                Iterable recentNotes = (Iterable) takeRecent(RECENT_COUNT + 1, (List) unshownNotes);
                Collection messages = new ArrayList(g.J(recentNotes, 10));
                Iterator iterator = recentNotes.iterator();


                // Only the message text is carried out, in list order, so the oldest of the chosen
                // notes comes first.
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    OblaNia it = (OblaNia) item;
                    messages.add(it.message);
                }

                ret = (List) messages;
            }

            return ret;
        }

        /**
         * 최신 patch note 를 보여줬다고 마크합니다.
         */
        public final void markLatestShown() {
            // The marked id is the largest in the list, not the last one. With the current entries
            // that is 103, and neither the -1 entry nor the repeated 54 changes it.
            Iterable allNotes = patchNotes;
            Collection ids = new ArrayList(g.J(allNotes, 10));
            Iterator noteIterator = allNotes.iterator();

            while (noteIterator.hasNext()) {
                Object element = noteIterator.next();

                ids.add(((OblaNia) element).id);
            }

            Iterable idList = (List) ids;
            Comparable maxId = null;
            Iterator idIterator = idList.iterator();

            // A linear scan for the maximum. maxId stays null only when the list is empty, and in
            // that case nothing is written.
            if (idIterator.hasNext()) {
                maxId = (Comparable) idIterator.next();

                while (idIterator.hasNext()) {
                    Comparable candidate = (Comparable) idIterator.next();

                    if (maxId.compareTo(candidate) < 0) {
                        maxId = candidate;
                    }
                }
            }

            Integer latestId = (Integer) maxId;
            if (latestId != null) {
                int lastId = (int) latestId;
                // This is the same lazy creation as in getNewPatchNotes, so marking works even if
                // reading never ran.
                if (Prefs.preferences == null) {
                    synchronized (Prefs.class) {
                        if (Prefs.preferences == null) {
                            Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        }
                    }
                }
                SharedPreferences preferences = Prefs.preferences;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = editor.putInt("PREFS_LAST_SHOWN_PATCH_ID", lastId);
                        if (updatedEditor != null) {
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. A getNewPatchNotes call made right after this
                            // already sees the new id.
                            updatedEditor.apply();
                        }
                    }
                }
            }
        }

        /**
         * 목록의 마지막 n개를 반환합니다.
         */
        private  List takeRecent(int n, List recentNums) {
            // A negative count is rejected with IllegalArgumentException. A count of zero returns
            // the empty list without looking at recentNums.
            boolean validCount = n >= 0;
            if (!validCount) {
                String errorMessage = "Requested element count " + n + " is less than zero.";
                throw new IllegalArgumentException(errorMessage.toString());
            }
            List result;
            if (n == 0) {
                result = (List) EmptyList.INSTANCE;
            } else {
                int size = recentNums.size();
                // When the count covers the whole list, the entire list is used, including when
                // the list is empty. This is the usual case when four or fewer notes are unseen.
                if (n >= size) {
                    result = c_2.u(recentNums);
                } else if (n == 1) {
                    // This check is reached only when size is above n = 1, so the list cannot be
                    // empty here.
                    if (recentNums.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    result = (List) g.F0(recentNums.get(c_2.f(recentNums)));
                } else {
                    ArrayList list = new ArrayList(n);

                    // The loop copies the trailing n elements in their original order. For size 8
                    // and n 4, it copies indices 4 through 7.
                    for (int index = size - n; index < size; index++) {
                        list.add(recentNums.get(index));
                    }

                    result = (List)list;
                }
            }

            return result;
        }
    }

}
