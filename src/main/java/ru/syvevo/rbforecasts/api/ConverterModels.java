/*
 * Converts network response models from the requests packages into the data classes that screens
 * use, and in a few places converts back or updates a model in place. Every method is static and
 * keeps no state; most build a new target object field by field, and each list method runs a
 * single-item method over its input in the same order. Some conversions also format factors and
 * dates through RBUtil, or read localized strings and resource ids through the application
 * context, so that context must already be available. Null handling differs from method to method:
 * some guard optional nested objects and others dereference them directly, which requires them to
 * be present.
 */
package ru.syvevo.rbforecasts.api;

import java.util.ArrayList;
import java.util.List;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.detailtip.BetData;
import ru.syvevo.rbforecasts.models.data.detailtip.BonusData;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsAuthorData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsAvatarData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsLabelData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsLikesData;
import ru.syvevo.rbforecasts.models.data.detailtip.CommentsListData;
import ru.syvevo.rbforecasts.models.data.detailtip.DetailTipData;
import ru.syvevo.rbforecasts.models.data.detailtip.EventBetData;
import ru.syvevo.rbforecasts.models.data.detailtip.FilterData;
import ru.syvevo.rbforecasts.models.data.detailtip.LegitData;
import ru.syvevo.rbforecasts.models.data.detailtip.SportTypeData;
import ru.syvevo.rbforecasts.models.data.detailtip.TagData;
import ru.syvevo.rbforecasts.models.data.detailtip.VoteData;
import ru.syvevo.rbforecasts.models.data.sporttypes.SportTypesData;
import ru.syvevo.rbforecasts.models.data.subscribe.UserSubscribeData;
import ru.syvevo.rbforecasts.models.data.tips.AdditionalBlockData;
import ru.syvevo.rbforecasts.models.data.tips.BonusBlockData;
import ru.syvevo.rbforecasts.models.data.tips.PostsData;
import ru.syvevo.rbforecasts.models.data.tips.SortedTipsterData;
import ru.syvevo.rbforecasts.models.data.tips.TipData;
import ru.syvevo.rbforecasts.models.data.tips.TipsterData;
import ru.syvevo.rbforecasts.models.data.tips.TopBookmakersBlockData;
import ru.syvevo.rbforecasts.models.data.tips.TopStakeData;
import ru.syvevo.rbforecasts.models.data.tipster.StatsMonthData;
import ru.syvevo.rbforecasts.models.data.tipster.TipsterFollowedData;
import ru.syvevo.rbforecasts.models.data.tipster.TopTipsterData;
import ru.syvevo.rbforecasts.models.data.tipster.TopTipsterStats;
import ru.syvevo.rbforecasts.models.data.tipsterprofile.UserInfoData;
import ru.syvevo.rbforecasts.models.requests.getbets.BetModel;
import ru.syvevo.rbforecasts.models.requests.getbets.Bonus;
import ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker;
import ru.syvevo.rbforecasts.models.requests.getbets.EventBetModel;
import ru.syvevo.rbforecasts.models.requests.getbets.Legit;
import ru.syvevo.rbforecasts.models.requests.getbookmakersrating.SyveVo;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsList;
import ru.syvevo.rbforecasts.models.requests.getcomments.CommentsModel;
import ru.syvevo.rbforecasts.models.requests.getcomments.Likes;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Avatar;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Capabilities;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.ExtraCapabilities;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Socials;
import ru.syvevo.rbforecasts.models.requests.getpost.PostModel;
import ru.syvevo.rbforecasts.models.requests.getpost.SportType;
import ru.syvevo.rbforecasts.models.requests.getpost.Tag;
import ru.syvevo.rbforecasts.models.requests.getposts.AdditionalBlock;
import ru.syvevo.rbforecasts.models.requests.getposts.BonusBlock;
import ru.syvevo.rbforecasts.models.requests.getposts.Post;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.models.requests.getposts.TopBookmakersBlock;
import ru.syvevo.rbforecasts.models.requests.getposts.TopStake;
import ru.syvevo.rbforecasts.models.requests.getsporttypes.SportTypesModel;
import ru.syvevo.rbforecasts.models.requests.gettipsters.SortedTipstersModel;
import ru.syvevo.rbforecasts.models.requests.gettipsters.TipstersModel;
import ru.syvevo.rbforecasts.models.requests.gettoptorecasters.StatsMonth;
import ru.syvevo.rbforecasts.models.requests.gettoptorecasters.TopTipsterModel;
import ru.syvevo.rbforecasts.models.requests.getuserinfo.UserInfoModel;
import ru.syvevo.rbforecasts.models.requests.subscribe.UserSubscribeModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.models.requests.voteforbet.VoteModel;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Has only static methods and no fields, so callers never need an instance and calls cannot affect
 * each other.
 */
public class ConverterModels {

    /**
     * Builds the detail-screen data for one post. The author, its avatar and the filter with both
     * its sport type and tag lists are dereferenced without checks, so all of them must be
     * non-null. The author's name is joined with a line break, so "first" and "last" become
     * "first\nlast"; concat is called on the first name, so it must not be null.
     */
    public static DetailTipData convertPostModelToDetailTipData(PostModel model) {
        DetailTipData data = new DetailTipData();

        data.setId(model.getId());
        data.setPicture(model.getPicture());
        data.setSource(model.getSource());
        data.setUri(model.getUri());
        data.setVideo(model.getVideo());
        data.setVideoAvailable(model.getVideoAvailable());
        data.setModerationStatus(model.getModerationStatus());
        data.setTitle(model.getTitle());
        data.setEventEnded(model.getIsEventEnded());
        data.setInitials(model.getAuthor().getInitials());
        data.setAvatar(model.getAuthor().getAvatar().getFull());
        data.setAuthorId(model.getAuthor().getId());
        data.setAuthorFullname(model.getAuthor().getFirstName()
                .concat("\n")
                .concat(model.getAuthor().getLastName()));
        data.setSubscriptionStatus(model.getAuthor().getSubscriptionStatus());
        data.setContent(model.getContent());
        data.setInFavorites(model.getInFavorites());

        // Both filter lists are rebuilt as new SportTypeData and TagData items in source order. An
        // empty source list gives an empty list, not null.
        FilterData filterData = new FilterData();

        List<SportTypeData> sportTypeDatas = new ArrayList<>();

        for (SportType sportType : model.getFilter().getSportTypes()) {
            SportTypeData sportTypeData = new SportTypeData();
            sportTypeData.setId(sportType.getId());
            sportTypeData.setName(sportType.getName());
            sportTypeDatas.add(sportTypeData);
        }
        filterData.setSportTypesData(sportTypeDatas);

        List<TagData> tagDatas = new ArrayList<>();

        for (Tag tag : model.getFilter().getTags()) {
            TagData tagData = new TagData();
            tagData.setId(tag.getId());
            tagData.setName(tag.getName());
            tagDatas.add(tagData);
        }
        filterData.setTagsData(tagDatas);

        data.setFilterData(filterData);

        return data;
    }

    /**
     * Copies the three like fields one to one. convertCommentsModelToCommentsData does the same
     * mapping inline for each comment and does not call this method.
     */
    public static CommentsLikesData convertCommentsModelToCommentsLikesData(Likes model) {
        CommentsLikesData data = new CommentsLikesData();

        data.setUser_like(model.getUser_like());
        data.setLike(model.getLike());
        data.setDislike(model.getDislike());

        return data;
    }

    /**
     * Converts one page of comments and keeps total_pages so the caller can tell whether more
     * pages exist. Every comment must have a non-null author, author avatar and likes object,
     * because each is dereferenced directly. Comments keep their order, and parent, respondent and
     * attachments are copied as they come.
     */
    public static CommentsData convertCommentsModelToCommentsData(CommentsModel model) {
        CommentsData data = new CommentsData();
        data.setTotal_pages(model.getTotal_pages());
        ArrayList<CommentsListData> list = new ArrayList<>();

        for (CommentsList comments : model.getList()) {
            CommentsListData commentsListData = new CommentsListData();
            commentsListData.setId(comments.getId());
            commentsListData.setContent(comments.getContent());
            commentsListData.setWhen(comments.getWhen());
            commentsListData.setRespondent(comments.getRespondent());
            commentsListData.setCan_answer(comments.getCan_answer());
            commentsListData.setParent(comments.getParent());
            commentsListData.setAttachments(comments.getAttachments());
            CommentsAuthorData commentsAuthorData = new CommentsAuthorData();
            commentsAuthorData.setId(comments.getAuthor().getId());
            commentsAuthorData.setName(comments.getAuthor().getName());
            commentsAuthorData.setInitials(comments.getAuthor().getInitials());
            commentsAuthorData.setIs_mod(comments.getAuthor().getIs_mod());

            CommentsAvatarData commentsAvatarData = new CommentsAvatarData();
            commentsAvatarData.setFull(comments.getAuthor().getAvatar().getFull());
            commentsAvatarData.setThumbnail(comments.getAuthor().getAvatar().getThumbnail());

            // The label is attached as a new object, but nothing from the response is written into
            // it. Anything read from it comes from CommentsLabelData's own initial values.
            CommentsLabelData commentsLabelData = new CommentsLabelData();

            commentsAuthorData.setAvatar(commentsAvatarData);
            commentsAuthorData.setLabel(commentsLabelData);

            commentsListData.setAuthor(commentsAuthorData);

            CommentsLikesData commentsLikesData = new CommentsLikesData();
            commentsLikesData.setDislike(comments.getLikes().getDislike());
            commentsLikesData.setLike(comments.getLikes().getLike());
            commentsLikesData.setUser_like(comments.getLikes().getUser_like());

            commentsListData.setLikes(commentsLikesData);

            list.add(commentsListData);
        }
        data.setList(list);

        return data;
    }

    /**
     * Page counters are copied as they come. The post list is converted without a null check, so
     * it must be present. The top stake and the additional block are optional, and each becomes
     * null when the response leaves it out.
     */
    public static PostsData convertPostsModelToPostsData(PostsModel model) {
        PostsData data = new PostsData();

        data.setTotalPosts(model.getTotalPosts());
        data.setTotalPages(model.getTotalPages());
        data.setForToday(model.getForToday());
        data.setForTomorrow(model.getForTomorrow());

        //TopStake и AdditionalBlock могут отсутствовать (равны null)

        data.setTopStakeData(model.getTopStake() != null ? convertTopStakeToTopStakeData(model.getTopStake()) : null);

        data.setTipDataList(convertPostListToTipDataList(model.getList()));

        data.setAdditionalBlockData(model.getAdditionalBlock() != null ? convertAdditionalBlockToAdditionalBlockData(model.getAdditionalBlock()): null);

        return data;
    }

    /**
     * Produces one TipData per post in the same order. An empty list gives an empty list; the list
     * itself must not be null.
     */
    public static List<TipData> convertPostListToTipDataList(List<Post> posts){
        List<TipData> tipDataList = new ArrayList<>();
        for(Post p : posts){
            tipDataList.add(convertPostToTipData(p));
        }
        return tipDataList;
    }

    /**
     * Builds the highlighted top tip. The author and its avatar must be present. The factor and
     * the event date are stored as strings in the app's display formats produced by RBUtil.
     */
    public static TopStakeData convertTopStakeToTopStakeData(TopStake model){
        TopStakeData data = new TopStakeData();

        data.setId(model.getId());
        data.setInitials(model.getAuthor().getInitials());
        data.setTitle(model.getTitle());
        // A missing first or last name is replaced by an empty string before the space join. For
        // example, a null first name and last name "X" give " X", and the leading space is kept.
        String firstName = model.getAuthor().getFirstName();
        if (firstName ==  null) firstName = "";
        String lastName = model.getAuthor().getLastName();
        if (lastName ==  null) lastName = "";
        data.setFullName(firstName.concat(" ").concat(lastName));
        data.setFactor(model.getFactor());
        data.setFactor(RBUtil.getFactorRbFormat(model.getFactor()));
        data.setVotesForCount(model.getVotesForCount());
        data.setVotesForPercent(model.getVotesForPercent());
        data.setEventDate(RBUtil.getStringDateOfRbPattern(model.getEventDate()));
        data.setPicture(model.getPicture());
        data.setAvatar(model.getAuthor().getAvatar().getFull());
        data.setInFavorites(model.getInFavorites());

        return data;
    }

    /**
     * Converts the optional parts of the extra block. The type is always copied. When the bonus
     * block is null, or the bookmaker list is null or empty, the matching setter is never called,
     * so that field keeps AdditionalBlockData's initial value instead of receiving an empty object
     * or list.
     */
    public static AdditionalBlockData convertAdditionalBlockToAdditionalBlockData(AdditionalBlock model){
        AdditionalBlockData data = new AdditionalBlockData();

        data.setType(model.getType());

        BonusBlock bonusBlock = model.getBonusBlock();
        if(bonusBlock != null){
            BonusBlockData bonusBlockData = new BonusBlockData();
            bonusBlockData.setId(bonusBlock.getId());
            bonusBlockData.setTitle(bonusBlock.getTitle());
            bonusBlockData.setPicture(bonusBlock.getPicture());
            bonusBlockData.setIsExclusive(bonusBlock.getIsExclusive());
            bonusBlockData.setIsPinned(bonusBlock.getIsPinned());
            bonusBlockData.setRbRecommends(bonusBlock.getRbRecommends());
            bonusBlockData.setPromocode(bonusBlock.getPromocode());
            bonusBlockData.setType(bonusBlock.getType());
            bonusBlockData.setBookmaker(bonusBlock.getBookmaker());
            bonusBlockData.setUri(bonusBlock.getUri());
            bonusBlockData.setUriReferral(bonusBlock.getUriReferral());
            bonusBlockData.setCurrency(bonusBlock.getCurrency());
            bonusBlockData.setSize(bonusBlock.getSize());

            data.setBonusBlockData(bonusBlockData);
        }

        List<TopBookmakersBlock> topBookmakersBlockList = model.getTopBookmakersBlockList();

        if (topBookmakersBlockList != null && !topBookmakersBlockList.isEmpty()) {

            List<TopBookmakersBlockData> topBookmakersBlockDataList = new ArrayList<>();

            for (TopBookmakersBlock topBookmakersBlock : topBookmakersBlockList) {
                TopBookmakersBlockData topBookmakersBlockData = new TopBookmakersBlockData();
                topBookmakersBlockData.setId(topBookmakersBlock.getId());
                topBookmakersBlockData.setName(topBookmakersBlock.getName());
                topBookmakersBlockData.setLogo(topBookmakersBlock.getLogo());
                topBookmakersBlockData.setUri(topBookmakersBlock.getUri());
                topBookmakersBlockData.setUriReferral(topBookmakersBlock.getUriReferral());
                topBookmakersBlockData.setRating(topBookmakersBlock.getRating());

                // A bookmaker's bonus is optional. Without one, setBonus is not called for that
                // entry.
                if (topBookmakersBlock.getBonus() != null) {
                    BonusData bonusData = new BonusData();
                    bonusData.setCurrency(topBookmakersBlock.getBonus().getCurrency());
                    bonusData.setType(topBookmakersBlock.getBonus().getType());
                    bonusData.setSize(topBookmakersBlock.getBonus().getSize());
                    topBookmakersBlockData.setBonus(bonusData);
                }


                topBookmakersBlockDataList.add(topBookmakersBlockData);
            }

            data.setToptBookmakersBlockListData(topBookmakersBlockDataList);
        }

        return data;
    }

    /**
     * Builds the data for one tip card. The author is optional: when it is null, initials and
     * avatar are left unset and the full name becomes an empty string. When the author is present,
     * its avatar must be non-null, because getFull is called on it directly.
     */
    public static TipData convertPostToTipData(Post model){
        TipData data = new TipData();
        data.setId(model.getId());
        if (model.getAuthor() != null) data.setInitials(model.getAuthor().getInitials());
        data.setTitle(model.getTitle());
        data.setSource(model.getSource());
        // As in convertTopStakeToTopStakeData, null name parts become empty strings before the
        // space join, so a missing last name leaves a trailing space.
        if (model.getAuthor() != null) {
            String firstName = model.getAuthor().getFirstName();
            String lastName = model.getAuthor().getLastName();

            if (firstName ==  null) firstName = "";
            if (lastName ==  null) lastName = "";
            data.setFullName(firstName.concat(" ").concat(lastName));
        }else {
            data.setFullName("");
        }
        // The raw factor has to be stored first, because the next line reads it back through
        // data.getFactor() to format it. Reversing the two lines would format whatever TipData
        // held before.
        data.setFactor(model.getFactor());
        data.setFactor(RBUtil.getFactorRbFormat(data.getFactor()));
        data.setModerationStatus(model.getModerationStatus());
        // An ended event shows the localized "event ended" text instead of a date. The boolean is
        // still stored below, so screens can tell the two cases apart without reading the text.
        if(!model.getIsEventEnded()){
            data.setEventDate(RBUtil.getStringDateOfRbPattern(model.getEventDate()));
        }else{
            data.setEventDate(RBApp.getRBAppContext().getString(R.string.name_event_ended));
        }
        data.setIsEventEnded(model.getIsEventEnded());
        data.setInFavorites(model.getInFavorites());
        data.setPicture(model.getPicture());
        if (model.getAuthor() != null) data.setAvatar(model.getAuthor().getAvatar().getFull());
        data.setVideo(model.getVideo());

        return data;
    }

    /**
     * Produces one TipsterData per model in input order.
     */
    public static List<TipsterData> convertTipstersListToTipsterDataList(List<TipstersModel> models){
        List<TipsterData> dataList = new ArrayList<>();
        for(TipstersModel m : models){
            dataList.add(convertTipstersModelToTipsterData(m));
        }
        return dataList;
    }

    /**
     * Carries only the full-size avatar, the initials and a two-line name; the id and the other
     * fields are not set here. The avatar, first name and last name must all be non-null.
     */
    public static TipsterData convertTipstersModelToTipsterData(TipstersModel model){
        TipsterData data = new TipsterData();
        data.setAvatar(model.getAvatar().getFull());
        data.setInitials(model.getInitials());
        data.setFullName(model.getFirstName().concat("\n").concat(model.getLastName()));

        return data;
    }

    /**
     * Produces one SortedTipsterData per model in input order.
     */
    public static List<SortedTipsterData> convertSortedTipstersListToTipsterDataList(List<SortedTipstersModel> models){
        List<SortedTipsterData> dataList = new ArrayList<>();

        for(SortedTipstersModel m : models){
            dataList.add(convertSortedTipstersModelToTipsterData(m));
        }

        return dataList;
    }

    /**
     * Does the same as convertTipstersModelToTipsterData and adds id, latest tip date, new tip
     * count and subscription flag. Owner is always false, so any owner marking has to be applied
     * after conversion.
     */
    public static SortedTipsterData convertSortedTipstersModelToTipsterData(SortedTipstersModel model){
        SortedTipsterData data = new SortedTipsterData();

        data.setId(model.getId());
        data.setAvatar(model.getAvatar().getFull());
        data.setInitials(model.getInitials());
        data.setFullName(model.getFirstName().concat("\n").concat(model.getLastName()));
        data.setLatestTipDate(model.getLatestTipDate());
        data.setNewTipsCount(model.getNewTipsCount());
        data.setSubscribed(model.getSubscribed());
        data.setOwner(false);

        return data;
    }

    /**
     * Builds a two-level sport menu. Only entries whose parent is 0 become groups. For each group
     * the whole input is scanned again for entries whose parent equals the group's id, so the work
     * grows with the square of the list size. Children keep input order. An entry with a nonzero
     * parent that matches no group id appears nowhere in the result. Parent and id are compared
     * with intValue(), so both must be non-null.
     */
    public static List<SportTypesData> convertSportTypesModelListToSportTypesData(List<SportTypesModel> listModels) {

        List<SportTypesData> listData = new ArrayList<>();

        for (SportTypesModel model : listModels) {
            if (model.getParent().intValue() == 0) {

                SportTypesData data = new SportTypesData();

                data.setParent(model);
                data.getParent().setName(model.getName());

                data.getParent().setIcon(model.getIcon());

                //Обработка списков кодов
                data.getParent().setQueryIds(model.getQueryIds());

                List<SportTypesModel> dataList = new ArrayList<>();

                //Отберем все подкатегории для моделей из listModels, id которых совпадают с id, parent
                //основной категории.
                for (SportTypesModel modelsSport : listModels) {
                    if (model.getId().intValue() == modelsSport.getParent().intValue()) {
                        dataList.add(modelsSport);
                    }
                }

                //Если подкатегорий больше двух, то создадим модель MAIN и подставим модель в начало
                //списка в качестве отображения параметра "Все".
                if (dataList.size() > 2) {
                    // Runs only with three or more children; with one or two, no "All" entry is
                    // added. The new entry has id 0 and parent 0, and its query ids are the
                    // group's own ids followed by each child's in order. For example, a group with
                    // [5] and children [7], [8], [9] gives [5, 7, 8, 9]. Duplicates are not
                    // removed.
                    SportTypesModel modelMain = new SportTypesModel();
                    modelMain.setName(RBApp.getRBAppContext().getString(R.string.name_sport_types_all));
                    modelMain.setId(0);
                    modelMain.setParent(0);
                    //Обработка списков подкатегорий, для отображения всех типов спорта во вкладке "ALL"
                    ArrayList<Integer> queryIds = new ArrayList<>();

                    queryIds.addAll(model.getQueryIds());
                    for (SportTypesModel item : dataList) {
                        queryIds.addAll(item.getQueryIds());
                    }
                    modelMain.setQueryIds(queryIds);
                    // Inserting at index 0 places "All" before the real children.
                    dataList.add(0, modelMain);
                }

                // dataList was created as an ArrayList, so this cast always succeeds. Because the
                // cast uses the raw type, the element type is not checked at compile time.
                data.setChild((ArrayList) dataList);

                listData.add(data);

            }
        }

        return listData;
    }

    /**
     * Builds new SyveVo objects carrying the same field values. The result is in input
     * order.
     */
    public static List<SyveVo> convertSyveVoListToSyveVoData(List<SyveVo> listModels) {

        List<SyveVo> listData = new ArrayList<>();

        for (SyveVo model : listModels) {
            SyveVo syveVoData = new SyveVo();

            syveVoData.setId(model.getId());
            syveVoData.setName(model.getName());
            syveVoData.setLogo(model.getLogo());
            syveVoData.setRating(model.getRating());
            syveVoData.setUri(model.getUri());
            syveVoData.setUri_referral(model.getUri_referral());
            syveVoData.setBonus(model.getBonus());

            listData.add(syveVoData);
        }

        return listData;
    }

    /**
     * Converts each bet through convertBetModelToBetData and keeps input order.
     */
    public static List<BetData> convertBetModelListToBetDataList(List<BetModel> betModelList){

        List<BetData> betDataList = new ArrayList<>();

        for (BetModel model: betModelList) {
            BetData betData = convertBetModelToBetData(model);
            betDataList.add(betData);
        }

        return betDataList;
    }

    /**
     * Turns one raw bet into display data. Type codes 0 and 1 become localized names, and any
     * other code becomes the literal "type not found". Bookmaker, legit, bonus and vote are
     * optional and are handled below. When the events list is null, setEvents is never called.
     */
    public static BetData convertBetModelToBetData(BetModel model){

        BetData data = new BetData();

        data.setId(model.getId());

        //BET TYPE
        switch (model.getType()){
            case 0:
                data.setType(RBApp.getRBAppContext().getString(R.string.name_bet_type_ordinar));
                break;
            case 1:
                data.setType(RBApp.getRBAppContext().getString(R.string.name_bet_type_express));
                break;
            default:
                data.setType("type not found");
                break;
        }

        // BET STATUS
        // Если статус пустой, задаем ему значение - "Не сыгран"
        if (model.getBetStatus() == null) {
            // The default is written back into the input model, so the caller's BetModel reads 0
            // from then on. Without this step the switch below would unbox null and throw
            // NullPointerException.
            model.setBetStatus(0);
        }
        // Codes 0 to 3 map to the localized texts for not played, returned, lost and won. Any
        // other code becomes the literal "status not found".
        switch (model.getBetStatus()) {
            case 0:
                data.setStatus(RBApp.getRBAppContext().getString(R.string.name_bet_status_not_played));
                break;
            case 1:
                data.setStatus(RBApp.getRBAppContext().getString(R.string.name_bet_status_return));
                break;
            case 2:
                data.setStatus(RBApp.getRBAppContext().getString(R.string.name_bet_status_loss));
                break;
            case 3:
                data.setStatus(RBApp.getRBAppContext().getString(R.string.name_bet_status_win));
                break;
            default:
                data.setStatus("status not found");
                break;
        }

        data.setTitle(model.getTitle());

        //BOOK MAKER
        if (model.getBookmaker() != null) {

            // Only name, logo, uri and referral uri are copied here. Unlike
            // convertBookmakerGetBetsToBookmakerData, the bookmaker id is not set.
            BookmakerData bookmakerData = new BookmakerData();
            bookmakerData.setName(model.getBookmaker().getName());
            bookmakerData.setLogo(model.getBookmaker().getLogo());
            bookmakerData.setUri(model.getBookmaker().getUri());
            bookmakerData.setUriReferral(model.getBookmaker().getUriReferral());

            //BOOK MAKER LEGIT

            if (model.getBookmaker().getLegit() != null) {
                LegitData legitData = new LegitData();
                legitData.setLogo(model.getBookmaker().getLegit().getLogo());
                legitData.setUri(model.getBookmaker().getLegit().getUri());

                bookmakerData.setLegitData(legitData);
            } else {
                // Null is set explicitly, so a missing legit always ends up null whatever
                // BookmakerData starts with. The same applies to the bonus and the bookmaker
                // below.
                bookmakerData.setLegitData(null);
            }

            //BOOK MAKER BONUS
            if (model.getBookmaker().getBonus() != null) {

                BonusData bonusData = new BonusData();

                //BOOK MAKER BONUS TYPE
                bonusData.setType(model.getBookmaker().getBonus().getType());
                //BOOK MAKER BONUS SIZE
                bonusData.setSize(model.getBookmaker().getBonus().getSize());

                //BOOK MAKER BONUS CURRENCY
                bonusData.setCurrency(model.getBookmaker().getBonus().getCurrency());

                bookmakerData.setBonusData(bonusData);
            } else {
                bookmakerData.setBonusData(null);
            }

            data.setBookmakerData(bookmakerData);
        } else {
            data.setBookmakerData(null);
        }

        //EVENTS
        if (model.getEventBetModels() != null) {
            // Each event is converted by convertEventBetModelToEventBetData and keeps its position
            // in the list.
            List<EventBetData> eventBetDataList = new ArrayList<>();

            for (EventBetModel eventBetModel : model.getEventBetModels()) {
                eventBetDataList.add(convertEventBetModelToEventBetData(eventBetModel));
            }
            data.setEvents(eventBetDataList);
        }

        //TOTAL FACTOR
        data.setFactorTotal(model.getFactorTotal());
        // Uses the same order as the factor in convertPostToTipData: store the raw value first,
        // then read it back and replace it with the formatted one.
        data.setFactorTotal(RBUtil.getFactorRbFormat(data.getFactorTotal()));


        //VOTE FOR OR AGAINST DATA
        if (model.getVote() != null) {

            // The counters become strings for display, so a count of 12 is stored as "12".
            VoteData voteData = new VoteData();
            voteData.setVoted(String.valueOf(model.getVote().getVoted()));
            voteData.setVotedFor(String.valueOf(model.getVote().getVotedFor()));
            voteData.setVotedAgainst(String.valueOf(model.getVote().getVotedAgainst()));
            voteData.setVotedType(model.getVote().getVoteType());

            // isVoted 0 gives false with the "not voted" text id, and 1 gives true with the
            // "voted" text id. Any other value calls neither setter, so both keep VoteData's
            // initial values.
            if (model.getVote().getIsVoted() == 0) {
                voteData.setIsVoted(false);
                voteData.setVotedResId(R.string.name_bet_is_voted_false);
            } else if (model.getVote().getIsVoted() == 1) {
                voteData.setIsVoted(true);
                voteData.setVotedResId(R.string.name_bet_is_voted_true);
            }


            data.setVoteData(voteData);
        }


        return data;
    }

    /**
     * Formats the date and factor for one event of a bet and turns its status into an icon
     * resource id. The factor is stored and then read back for formatting, as in
     * convertPostToTipData.
     */
    public static EventBetData convertEventBetModelToEventBetData(EventBetModel eventBetModel) {
        EventBetData eventBetData = new EventBetData();

        eventBetData.setDate(RBUtil.getStringDateOfRbPattern(eventBetModel.getEventDate()));
        eventBetData.setFactor(eventBetModel.getFactor());
        eventBetData.setFactor(RBUtil.getFactorRbFormat(eventBetData.getFactor()));
        eventBetData.setType(eventBetModel.getEventType());
        eventBetData.setEvent(eventBetModel.getEvent());
        eventBetData.setBet(eventBetModel.getBet());

        // Only 2 (lost) and 3 (won) get a drawable. Codes 0 and 1, unknown codes and a null status
        // all give 0, which is not a valid Android resource id.
        if (eventBetModel.getStatus() != null){
            switch (eventBetModel.getStatus()) {
                case 0:
                    eventBetData.setStatus(0);
                    break;
                case 1:
                    eventBetData.setStatus(0);
                    break;
                case 2:
                    eventBetData.setStatus(R.drawable.ic_lost);
                    break;
                case 3:
                    eventBetData.setStatus(R.drawable.ic_win);
                    break;
                default:
                    eventBetData.setStatus(0);
                    break;
            }
        } else {
            eventBetData.setStatus(0);
        }

        return eventBetData;
    }

    /**
     * Converts the result of a vote request. The nested vote must be non-null. The text id is
     * chosen from data.isVoted() after the flag is stored, so the text always matches the stored
     * flag.
     */
    public static VoteData convertVoteModelToVoteData(VoteModel model){

        VoteData data = new VoteData();

        data.setVoted(String.valueOf(model.getVote().getVoted()));
        data.setVotedFor(String.valueOf(model.getVote().getVotedFor()));
        data.setVotedAgainst(String.valueOf(model.getVote().getVotedAgainst()));
        data.setIsVoted(model.getVote().getIsVoted());
        if (data.isVoted()) {
            data.setVotedResId(R.string.name_bet_is_voted_true);
        } else {
            data.setVotedResId(R.string.name_bet_is_voted_false);
        }

        return data;
    }

    /**
     * Builds a tipster profile. Avatar, socials and the bookmaker list must be non-null, since
     * each is dereferenced directly. Socials are flattened into one field per network.
     */
    public static UserInfoData convertUserInfoModelToUserInfoData(UserInfoModel model){
        UserInfoData data = new UserInfoData();

        data.setId(model.getId());
        data.setFirstName(model.getFirstName());
        data.setLastName(model.getLastName());
        data.setUrl(model.getUrl());
        data.setLink(model.getLink());
        data.setAvatarThumbnail(model.getAvatar().getThumbnail());
        data.setAvatarFull(model.getAvatar().getFull());
        data.setInitials(model.getInitials());
        data.setIsEmailVerified(model.getIsEmailVerified());
        data.setIsSocialAuth(model.getIsSocialAuth());
        data.setSocialsGoogleplus(model.getSocials().getGoogleplus());
        data.setSocialsTwitter(model.getSocials().getTwitter());
        data.setSocialsFacebook(model.getSocials().getFacebook());
        data.setSocialsVkontakte(model.getSocials().getVkontakte());
        data.setSocialsInstagram(model.getSocials().getInstagram());
        data.setSocialsOdnoklassniki(model.getSocials().getOdnoklassniki());
        data.setSocialsYandex(model.getSocials().getYandex());
        data.setSubscriptionStatus(model.getSubscriptionStatus());
        data.setBiography(model.getBiography());

        //Если список БК не пустой то заполним список
        if(!model.getBookmakers().isEmpty()){
            List<BookmakerData> bookmakerDataList = new ArrayList<>();
            for(int i = 0; i < model.getBookmakers().size(); i++){
                //Данные БК из getuserinfo переносятся через модель getbets.Bookmaker
                Bookmaker bookmaker = new Bookmaker();
                // Each element is cast to the getuserinfo Bookmaker, so an element of any other
                // type throws ClassCastException. Only id and logo pass through the getbets
                // Bookmaker into BookmakerData; name and links are dropped, whereas
                // convertBookmakerGetUserInfoToBookmakerData also keeps the name.
                bookmaker.setId(((ru.syvevo.rbforecasts.models.requests.getuserinfo.Bookmaker) model.getBookmakers()
                        .get(i)).getId());
                bookmaker.setLogo(((ru.syvevo.rbforecasts.models.requests.getuserinfo.Bookmaker) model.getBookmakers()
                        .get(i)).getLogo());

                BookmakerData bookmakerData = new BookmakerData();
                bookmakerData.setId(bookmaker.getId());
                bookmakerData.setLogo(bookmaker.getLogo());
                bookmakerDataList.add(bookmakerData);
            }
            data.setBookmakers(bookmakerDataList);
        }

        return data;
    }

    /**
     * Maps the same profile fields as convertUserInfoModelToUserInfoData but leaves out the
     * bookmakers. Avatar and socials must be non-null.
     */
    public static UserSubscribeData convertUserSubscribeModelToUserSubscribeData(UserSubscribeModel model){
        UserSubscribeData data = new UserSubscribeData();

        data.setId(model.getId());
        data.setFirstName(model.getFirstName());
        data.setLastName(model.getLastName());
        data.setUrl(model.getUrl());
        data.setLink(model.getLink());
        data.setAvatarThumbnail(model.getAvatar().getThumbnail());
        data.setAvatarFull(model.getAvatar().getFull());
        data.setInitials(model.getInitials());
        data.setIsEmailVerified(model.getIsEmailVerified());
        data.setIsSocialAuth(model.getIsSocialAuth());
        data.setSocialsGoogleplus(model.getSocials().getGoogleplus());
        data.setSocialsTwitter(model.getSocials().getTwitter());
        data.setSocialsFacebook(model.getSocials().getFacebook());
        data.setSocialsVkontakte(model.getSocials().getVkontakte());
        data.setSocialsInstagram(model.getSocials().getInstagram());
        data.setSocialsOdnoklassniki(model.getSocials().getOdnoklassniki());
        data.setSocialsYandex(model.getSocials().getYandex());
        data.setSubscriptionStatus(model.getSubscriptionStatus());
        data.setBiography(model.getBiography());

        return data;
    }

    /**
     * Merges an update response into the stored current-user model in place and returns nothing.
     * Plain fields are overwritten every time, so a null in the update replaces the current value.
     * The nested capabilities, extra capabilities, avatar and socials are changed only when the
     * update contains them.
     */
    public static void copyUpdatedUserModelToCurrentUserInfoModel(
            UpdatedUserModel updatedModel,
            CurrentUserInfoModel currentModel) {

        currentModel.setId(updatedModel.getId());
        currentModel.setUsername(updatedModel.getUsername());
        currentModel.setFirstName(updatedModel.getFirstName());
        currentModel.setLastName(updatedModel.getLastName());
        currentModel.setEmail(updatedModel.getEmail());
        currentModel.setUrl(updatedModel.getUrl());
        currentModel.setLink(updatedModel.getLink());
        currentModel.setLocale(updatedModel.getLocale());
        currentModel.setNickname(updatedModel.getNickname());
        currentModel.setRoles(updatedModel.getRoles());
        currentModel.setRegisteredDate(updatedModel.getRegisteredDate());

        Capabilities capabilities = currentModel.getCapabilities();
        ru.syvevo.rbforecasts.models.requests.updateuser.Capabilities capabilitiesUpdate = updatedModel.getCapabilities();
        // When the update has capabilities, the current object is reused if there is one, or a new
        // one is created, and then it is set on the model. When the update has none, the current
        // capabilities stay as they are. The three blocks below follow the same rule.
        if(capabilitiesUpdate != null){
            if(capabilities == null)
                capabilities = new Capabilities();
            capabilities.setLevel0(capabilitiesUpdate.getLevel0());
            capabilities.setRead(capabilitiesUpdate.getRead());
            capabilities.setSubscriber(capabilitiesUpdate.getSubscriber());
            currentModel.setCapabilities(capabilities);
        }

        ExtraCapabilities extraCapabilities = currentModel.getExtraCapabilities();
        ru.syvevo.rbforecasts.models.requests.updateuser.ExtraCapabilities extraCapabilitiesUpdate = updatedModel.getExtraCapabilities();
        if(extraCapabilitiesUpdate != null){
            if(extraCapabilities == null)
                extraCapabilities = new ExtraCapabilities();
            extraCapabilities.setSubscriber(extraCapabilitiesUpdate.getSubscriber());
            currentModel.setExtraCapabilities(extraCapabilities);
        }

        // Meta is assigned directly from the update, including when it is null.
        currentModel.setMeta(updatedModel.getMeta());

        Avatar avatar = currentModel.getAvatar();

        ru.syvevo.rbforecasts.models.requests.updateuser.Avatar avatarUpdate = updatedModel.getAvatar();
        if(avatarUpdate != null){
            if(avatar == null)
                avatar = new Avatar();

            avatar.setFull(avatarUpdate.getFull());
            avatar.setThumbnail(avatarUpdate.getThumbnail());
            currentModel.setAvatar(avatar);
        }

        currentModel.setInitials(updatedModel.getInitials());

        currentModel.setIsEmailVerified(updatedModel.getEmailVerified());
        currentModel.setIsSocialAuth(updatedModel.getSocialAuth());

        Socials socials = currentModel.getSocials();
        ru.syvevo.rbforecasts.models.requests.updateuser.Socials socialsUpdate = updatedModel.getSocials();
        if(socialsUpdate != null){
            if(socials == null)
                socials = new Socials();

            socials.setFacebook(socialsUpdate.getFacebook());
            socials.setGoogleplus(socialsUpdate.getGoogleplus());
            socials.setInstagram(socialsUpdate.getInstagram());
            socials.setOdnoklassniki(socialsUpdate.getOdnoklassniki());
            socials.setTwitter(socialsUpdate.getTwitter());
            socials.setVkontakte(socialsUpdate.getVkontakte());
            socials.setYandex(socialsUpdate.getYandex());
            currentModel.setSocials(socials);
        }

        currentModel.setSubscriptionStatus(updatedModel.getSubscriptionStatus());
        currentModel.setBiography(updatedModel.getBiography());
        currentModel.setInterests(updatedModel.getInterests());

        // Bookmakers are assigned from the update as returned, including null, with no conversion
        // between the two model packages.
        currentModel.setBookmakers(updatedModel.getBookmakers());
    }

    /**
     * Produces one TipsterFollowedData per model in input order.
     */
    public static List<TipsterFollowedData> convertTipstersListToTipsterFollowedDataList(List<TipstersModel> models){
        List<TipsterFollowedData> dataList = new ArrayList<>();
        for(TipstersModel m : models){
            dataList.add(convertTipstersModelToTipsterFollowedData(m));
        }
        return dataList;
    }

    /**
     * Maps a followed tipster's profile with the same field set as
     * convertUserSubscribeModelToUserSubscribeData. Avatar and socials must be non-null.
     */
    public static TipsterFollowedData convertTipstersModelToTipsterFollowedData(TipstersModel model){
        TipsterFollowedData data = new TipsterFollowedData();
        data.setId(model.getId());
        data.setFirstName(model.getFirstName());
        data.setLastName(model.getLastName());
        data.setUrl(model.getUrl());
        data.setLink(model.getLink());
        data.setAvatarThumbnail(model.getAvatar().getThumbnail());
        data.setAvatarFull(model.getAvatar().getFull());
        data.setInitials(model.getInitials());
        data.setIsEmailVerified(model.getIsEmailVerified());
        data.setIsSocialAuth(model.getIsSocialAuth());
        data.setSocialsGoogleplus(model.getSocials().getGoogleplus());
        data.setSocialsTwitter(model.getSocials().getTwitter());
        data.setSocialsFacebook(model.getSocials().getFacebook());
        data.setSocialsVkontakte(model.getSocials().getVkontakte());
        data.setSocialsInstagram(model.getSocials().getInstagram());
        data.setSocialsOdnoklassniki(model.getSocials().getOdnoklassniki());
        data.setSocialsYandex(model.getSocials().getYandex());
        data.setSubscriptionStatus(model.getSubscriptionStatus());
        data.setBiography(model.getBiography());

        return data;
    }

    /**
     * Converts each getbets bookmaker through convertBookmakerModelToBookmakerData and keeps input
     * order; the list itself must not be null.
     */
    public static List<BookmakerData> convertBookmakersListToBookmakerDataList(List<Bookmaker> models) {
        List<BookmakerData> dataList = new ArrayList<>();

        for(Bookmaker m : models){
            dataList.add(convertBookmakerModelToBookmakerData(m));
        }

        return dataList;
    }

    /**
     * Legit and bonus are attached only when the source has them; otherwise their setters are
     * never called and the fields keep BookmakerData's initial values.
     * convertBookmakerGetBetsToBookmakerData does the same mapping but sets null explicitly.
     */
    public static BookmakerData convertBookmakerModelToBookmakerData(Bookmaker model){
        BookmakerData data = new BookmakerData();
        data.setId(model.getId());
        data.setName(model.getName());
        data.setLogo(model.getLogo());
        data.setUri(model.getUri());
        data.setUriReferral(model.getUriReferral());
        LegitData legitData = new LegitData();
        if(model.getLegit() != null){
            legitData.setUri(model.getLegit().getUri());
            legitData.setLogo(model.getLegit().getLogo());
            data.setLegitData(legitData);
        }
        BonusData bonusData = new BonusData();
        if(model.getBonus() != null){
            bonusData.setCurrency(model.getBonus().getCurrency());
            bonusData.setSize(model.getBonus().getSize());
            bonusData.setType(model.getBonus().getType());
            data.setBonusData(bonusData);
        }

        return data;
    }

    /**
     * Produces one TopTipsterData per model in ranking-input order.
     */
    public static List<TopTipsterData> convertTopTipstersListToTopTipsterDataList(List<TopTipsterModel> models) {
        List<TopTipsterData> dataList = new ArrayList<>();
        for (TopTipsterModel m : models) {
            dataList.add(convertTopTiptersModelToTipsterData(m));
        }
        return dataList;
    }

    /**
     * Copies place, both avatar sizes, initials and six statistics into new objects. Avatar and
     * stats must be non-null. The name parts are joined with a space without null guards, so a
     * null first name cannot be concatenated.
     */
    public static TopTipsterData convertTopTiptersModelToTipsterData(TopTipsterModel model) {
        TopTipsterData data = new TopTipsterData();
        TopTipsterStats stats = new TopTipsterStats();

        data.setId(model.getId());
        data.setPlace(model.getPlace());
        data.setAvatarFull(model.getAvatar().getFull());
        data.setAvatarThumbnail(model.getAvatar().getThumbnail());
        data.setInitials(model.getInitials());
        data.setFullName(model.getFirstName().concat(" ").concat(model.getLastName()));

        stats.setWon(model.getStats().getWon());
        stats.setLost(model.getStats().getLost());
        stats.setReturned(model.getStats().getReturned());
        stats.setTotal(model.getStats().getTotal());
        stats.setProfit(model.getStats().getProfit());
        stats.setProfitPercent(model.getStats().getProfitPercent());

        data.setStats(stats);

        return data;
    }

    /**
     * Produces one StatsMonthData per month in input order, so any chart built from it keeps the
     * response order.
     */
    public static List<StatsMonthData> convertStatsMontsModelToStatsMonthDataList(List<StatsMonth> models) {
        List<StatsMonthData> dataList = new ArrayList<>();
        for (StatsMonth m : models) {
            dataList.add(convertStatsmonthsModelToStatsMonthData(m));
        }
        return dataList;
    }

    /**
     * Copies label and value one to one.
     */
    public static StatsMonthData convertStatsmonthsModelToStatsMonthData(StatsMonth model) {
        StatsMonthData data = new StatsMonthData();

        data.setLabel(model.getLabel());
        data.setValue(model.getValue());

        return data;
    }

    /**
     * Null input gives null. A missing legit or bonus is set explicitly to null. Together with
     * convertBookmakerDataToBookmakerGetBets it round-trips id, name, logo, uri, referral uri,
     * legit logo and uri, and bonus currency, size and type.
     */
    public static BookmakerData convertBookmakerGetBetsToBookmakerData (Bookmaker bookmaker){
        if (bookmaker == null) return null;

        BookmakerData bookmakerData = new BookmakerData();
        bookmakerData.setId(bookmaker.getId());
        bookmakerData.setName(bookmaker.getName());
        bookmakerData.setLogo(bookmaker.getLogo());
        bookmakerData.setUri(bookmaker.getUri());
        bookmakerData.setUriReferral(bookmaker.getUriReferral());

        // Проверяем на наличие клиентский сайт
        Legit legit = bookmaker.getLegit();
        LegitData legitData = null;
        if (legit != null){
            legitData = new LegitData();
            legitData.setLogo(legit.getLogo());
            legitData.setUri(legit.getUri());
        }
        bookmakerData.setLegitData(legitData);

        // Проверяем на наличие бонуса
        Bonus bonus = bookmaker.getBonus();
        BonusData bonusData = null;
        if (bonus != null){
            bonusData = new BonusData();
            bonusData.setCurrency(bonus.getCurrency());
            bonusData.setSize(bonus.getSize());
            bonusData.setType(bonus.getType());
        }
        bookmakerData.setBonusData(bonusData);

        return bookmakerData;
    }

    /**
     * Null input gives null. A null element becomes a null entry at the same position, because the
     * single-item method returns null for it.
     */
    public static List<BookmakerData> convertBookmakerGetBetsListToBookmakerDataList (List<Bookmaker> bookmakerList){

        if (bookmakerList == null) return null;

        List<BookmakerData> bookmakerDataList = new ArrayList<>();

        for (Bookmaker bookmaker : bookmakerList) {
            bookmakerDataList.add(convertBookmakerGetBetsToBookmakerData(bookmaker));
        }

        return bookmakerDataList;
    }

    /**
     * Reverses convertBookmakerGetBetsToBookmakerData field by field. Null gives null, and a
     * missing legit or bonus becomes null.
     */
    public static Bookmaker convertBookmakerDataToBookmakerGetBets (BookmakerData bookmakerData){
        if (bookmakerData == null) return null;

        Bookmaker bookmaker = new Bookmaker();
        bookmaker.setId(bookmakerData.getId());
        bookmaker.setName(bookmakerData.getName());
        bookmaker.setLogo(bookmakerData.getLogo());
        bookmaker.setUri(bookmakerData.getUri());
        bookmaker.setUriReferral(bookmakerData.getUriReferral());

        // Проверяем на наличие клиентский сайт
        LegitData legitData = bookmakerData.getLegitData();
        Legit legit = null;
        if (legitData != null){
            legit = new Legit();
            legit.setLogo(legitData.getLogo());
            legit.setUri(legitData.getUri());
        }
        bookmaker.setLegit(legit);

        BonusData bonusData = bookmakerData.getBonusData();
        Bonus bonus = null;
        if (bonusData != null){
            bonus = new Bonus();
            bonus.setCurrency(bonusData.getCurrency());
            bonus.setSize(bonusData.getSize());
            bonus.setType(bonusData.getType());
        }
        bookmaker.setBonus(bonus);

        return bookmaker;
    }

    /**
     * Null input gives null. Otherwise each element is converted in order, and null elements stay
     * null.
     */
    public static List<Bookmaker> convertBookmakerDataListToBookmakerGetBetsList (List<BookmakerData> bookmakerDataList){
        if (bookmakerDataList == null) return null;

        List<Bookmaker> bookmakerList = new ArrayList<>();

        for (BookmakerData bookmakerData: bookmakerDataList) {
            bookmakerList.add(convertBookmakerDataToBookmakerGetBets(bookmakerData));
        }

        return bookmakerList;
    }


    /**
     * Null gives null. Only id, name and logo are set; uri, referral uri, legit and bonus are left
     * at BookmakerData's initial values.
     */
    public static BookmakerData convertBookmakerGetUserInfoToBookmakerData (ru.syvevo.rbforecasts.models.requests.getuserinfo.Bookmaker bookmaker){
        if (bookmaker == null) return null;

        BookmakerData bookmakerData = new BookmakerData();
        bookmakerData.setId(bookmaker.getId());
        bookmakerData.setName(bookmaker.getName());
        bookmakerData.setLogo(bookmaker.getLogo());

        return bookmakerData;
    }

    /**
     * Null input gives null. Each element is mapped in order, and null elements stay null.
     */
    public static List<BookmakerData> convertBookmakerGetUserInfoListToBookmakerDataList (List<ru.syvevo.rbforecasts.models.requests.getuserinfo.Bookmaker> bookmakerList){

        if (bookmakerList == null) return null;

        List<BookmakerData> bookmakerDataList = new ArrayList<>();

        for (ru.syvevo.rbforecasts.models.requests.getuserinfo.Bookmaker bookmaker: bookmakerList) {
            bookmakerDataList.add(convertBookmakerGetUserInfoToBookmakerData(bookmaker));
        }

        return bookmakerDataList;
    }

}
