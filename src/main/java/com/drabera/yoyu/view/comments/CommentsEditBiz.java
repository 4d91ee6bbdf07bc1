/*
 * Loads an existing comment for editing, either from a local database row or from article data
 * held by the article detail biz, and saves the edited result as a local comment with image rows.
 * init reads the edit type and id from the bundle. A load method then fills the inherited
 * photoMarkMap and coverPosition and pushes the text and image list to the screen, and saveEdit
 * later reads those same fields. For the network type, saveEdit also needs netEditData from a
 * successful loadNetEditData. Every path of saveEdit ends by closing the loading dialog, either
 * normally or with an error message.
 */
package com.drabera.yoyu.view.comments;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.HNASyncImgUtils;
import com.drabera.yoyu.db.IComments;
import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.IDraftListBiz;
import com.drabera.yoyu.view.topic.INewArticleDetailBiz;
import com.drabera.yoyu.view.topic.model.LocalArticleDetailModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

/**
 * Inherits the mark map and cover index from CommentsBiz and adds the edit mode and the loaded
 * source data.
 */
class CommentsEditBiz extends CommentsBiz<ICommentsEditActivity> implements ICommentsEditBiz {

    /**
     * Either TYPE_NET (1) or TYPE_LOCAL (2), and it picks the saveEdit branch; any other value
     * makes saveEdit go straight to closing.
     */
    int editType;
    /**
     * Row id of the comment being edited; only the local type uses it, to load the row and to
     * start the commit service.
     */
    long editId;
    /**
     * Filled by loadNetEditData and stored on the new comment row in saveEdit.
     */
    public String articleId;
    /**
     * saveEdit's network branch matches edited image paths against these pictures to tell kept
     * network images from newly added files.
     */
    LocalArticleDetailModel.ArticleContent netEditData;

    @Override
    public void init ( Bundle savedInstanceState ) {
        super.init( savedInstanceState );
        // Bundle.getInt and getLong return 0 for a missing key, which matches neither edit type.
        editType = savedInstanceState.getInt( ICommentsEditActivity.KEY_TYPE );
        editId = savedInstanceState.getLong( ICommentsEditActivity.KEY_ID );
    }

    @Override
    public int getType () {
        return editType;
    }

    @Override
    public void loadLocalEditData () {
        CommentsDBModel comment = interfaces( IComments.class ).get( editId );
        // Reset before reading so getImages reflects the current image rows instead of a list read
        // earlier.
        comment.resetImages();
        List<CommentsImgDBModel> imgLists = comment.getImages();
        ArrayList<String> imgArrays = new ArrayList<>();
        if ( imgLists != null && imgLists.size() > 0 ) {


            int size = imgLists.size();
            for ( int i = 0 ; i < size ; i++ ) {
                // Paths go to the screen in stored order, so index i here is the same index
                // saveEdit later compares with coverPosition.
                imgArrays.add( imgLists.get( i ).getImageUrl() );
                List<CommentsImgMarkDBModel> imgMarkDBModels = imgLists.get( i ).getMarks();
                if ( imgMarkDBModels != null ) {
                    // Marks are keyed by image URL, which is how saveEdit finds them again for
                    // each path it receives.
                    photoMarkMap.put( imgLists.get( i ).getImageUrl(), imgMarkDBModels );
                }
                // Width 1 is the cover flag written by saveEdit; if several rows carry it the last
                // wins, and if none does coverPosition keeps its earlier value.
                if ( imgLists.get( i ).getWidth() == 1 ) {
                    coverPosition = i;
                }

            }
        }
        // The row's title and content fill the screen's summary and source slots.
        ui().setInitData( comment.getTitle(), comment.getContent(), imgArrays );
    }

    @Override
    public void loadNetEditData () {
        // With no edit data held by the detail biz, the screen shows an error toast and closes.
        netEditData = biz( INewArticleDetailBiz.class ).getEditData();
        if ( netEditData == null ) {
            HNAHelper.toast().show( R.string.error );
            ui().close();
        } else {
            // articleId is taken from the title field of the article content.
            articleId = netEditData.title;
            List<LocalArticleDetailModel.PicModel> imgLists = netEditData.pictures;
            ArrayList<String> imgArrays = new ArrayList<>();
            if ( imgLists != null && imgLists.size() > 0 ) {
                int size = imgLists.size();
                for ( int i = 0 ; i < size ; i++ ) {
                    imgArrays.add( imgLists.get( i ).picUrl );
                    // Converts each server mark into a database mark model, so both load paths
                    // leave photoMarkMap with the same value type.
                    List<CommentsImgMarkDBModel> markModels = new ArrayList<>();
                    if ( imgLists.get( i ).marks != null && imgLists.get( i ).marks.size() > 0 ) {
                        for ( LocalArticleDetailModel.MarkModel markModel : imgLists.get( i ).marks ) {
                            CommentsImgMarkDBModel imgMarkDBModel = new CommentsImgMarkDBModel();
                            imgMarkDBModel.setText( markModel.text );
                            imgMarkDBModel.setName( markModel.name );
                            imgMarkDBModel.setTags( markModel.tags );
                            imgMarkDBModel.setOffsetX( markModel.offsetX );
                            imgMarkDBModel.setOffsetY( markModel.offsetY );
                            imgMarkDBModel.setType( markModel.type );
                            imgMarkDBModel.setPosition( (long) markModel.position );
                            markModels.add( imgMarkDBModel );
                        }
                        // Only pictures with at least one mark get a map entry.
                        if ( markModels.size() > 0 ) {
                            photoMarkMap.put( imgLists.get( i ).picUrl, markModels );
                        }
                    }
                    // Index 1 flags the cover picture, mirroring the width flag used for local
                    // rows.
                    if ( imgLists.get( i ).index == 1 ) coverPosition = i;
                }
            }
            ui().setInitData( netEditData.summary, netEditData.source, imgArrays );
        }
    }


    @Override
    public void saveEdit ( String title, String content, List<String> imgs, int type ) {
        // The loading dialog opened here is closed at every exit below, normally or with a failure
        // message.
        display( IDialogDisplay.class ).loading( R.string.loading_handle );
        List<CommentsImgDBModel> pics = new ArrayList<>();
        // With no cover chosen, the first image becomes the cover; for imgs [a, b] with no flag,
        // a's row gets width 1.
        if ( coverPosition == -1 ) coverPosition = 0;
        switch ( editType ) {
            // Editing a server article creates a new local comment rather than changing the server
            // copy.
            case ICommentsEditActivity.TYPE_NET:
                CommentsDBModel comment = new CommentsDBModel();
                // The empty row is inserted first to get its id, which the image rows need as
                // their comment id; update further down writes the filled fields.
                long picId = interfaces( IComments.class ).add( comment );
                comment.setArticleId( articleId );
                comment.setTitle( title );
                comment.setContent( content );
                comment.setState( type );
                // A path equal to a picture URL of the loaded article is a kept network image;
                // anything else is treated as a local file path.
                for ( int i = 0 ; i < imgs.size() ; i++ ) {
                    LocalArticleDetailModel.PicModel pic = null;
                    if ( netEditData.pictures != null ) for ( LocalArticleDetailModel.PicModel model : netEditData.pictures ) {
                        if ( model.picUrl.equals( imgs.get( i ) ) ) {
                            pic = model;
                            break;
                        }
                    }
                    CommentsImgDBModel imgDBModel = new CommentsImgDBModel();
                    imgDBModel.setCommentId( picId );
                    // The cover test uses the index in imgs, so skipped entries still count; if
                    // the cover entry itself is skipped, no row is flagged.
                    if ( i == coverPosition ) imgDBModel.setWidth( 1 );
                    if ( pic == null ) {
                        File file = new File( imgs.get( i ) );
                        if ( file.exists() ) {
                            // The picked file is copied into the image cache under a random UUID
                            // name, and the row stores that cache path.
                            File cacheFile = HNASyncImgUtils.getCacheFile( UUID.randomUUID().toString() );
                            try {
                                FileUtils.copyFile( file, cacheFile );
                            } catch ( IOException e ) {
                                //复制失败。
                                display( IDialogDisplay.class ).closeFailure( HNAHelper
                                        .getInstance().getResources().getString( R.string.error ) );
                                // The save stops here; the comment is not updated and the screen
                                // stays open.
                                return;
                            }
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds reads only the size, not the pixels; a 1080x1920
                            // picture gives offsetX 1080 and offsetY 1920.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile( cacheFile.getPath(), options );
                            imgDBModel.setOffsetY( options.outHeight );
                            imgDBModel.setOffsetX( options.outWidth );
                            imgDBModel.setImageUrl( cacheFile.getPath() );
                            //本地图
                            imgDBModel.setHeight( 1 );
                        } else {
                            // A local path whose file no longer exists gets no row.
                            continue;
                        }
                    } else {
                        // For a kept network picture, height and width come from its link and
                        // description fields, parsed as integers.
                        imgDBModel.setOffsetY( Integer.parseInt( pic.link ) );
                        imgDBModel.setOffsetX( Integer.parseInt( pic.description ) );
                        imgDBModel.setPath( pic.picUrl );
                        imgDBModel.setImageUrl( pic.picUrl );
                        //网络图
                        imgDBModel.setHeight( 2 );
                    }
                    // Marks are looked up by the same path string the list holds.
                    if ( photoMarkMap != null && photoMarkMap.get( imgs.get( i ) ) != null ) {
                        imgDBModel.setMarks( photoMarkMap.get( imgs.get( i ) ) );
                    }
                    pics.add( imgDBModel );
                }
                // Image rows are written only if at least one survived; update then stores title,
                // content, article id and state on the row created above.
                if ( pics.size() > 0 ) {
                    interfaces( IComments.class ).addImgs( pics );
                }
                interfaces( IComments.class ).update( comment );
                // State 2 also hands the new row id to the commit service before closing; any
                // other state only closes, and ui().close gets the state as its code.
                switch ( type ) {
                    case 2:
                        display( IYoYuDisplay.class ).startCommitCommentsService( picId );
                        display( IDialogDisplay.class ).close();
                        ui().close( type );
                        return;
                    default:
                        display( IDialogDisplay.class ).close();
                        ui().close( type );
                        return;
                }
            // Editing a local draft rewrites the existing row in place.
            case ICommentsEditActivity.TYPE_LOCAL:
                 comment = interfaces( IComments.class ).get( editId );
                comment.resetImages();
                comment.setTitle( title );
                comment.setContent( content );
                comment.setState( type );

                for ( int i = 0 ; i < imgs.size() ; i++ ) {
                    CommentsImgDBModel imgDBModel = new CommentsImgDBModel();
                    if ( i == coverPosition ) imgDBModel.setWidth( 1 );
                    // A path containing "http" counts as an uploaded image and needs an existing
                    // row found by that server URL; without one, the image is dropped.
                    if ( imgs.get( i ).indexOf( "http" ) == -1 ) {
                        File file = new File( imgs.get( i ) );
                        if ( file.exists() ) {
                            File cacheFile = HNASyncImgUtils.getCacheFile( UUID.randomUUID().toString() );
                            try {
                                FileUtils.copyFile( file, cacheFile );
                            } catch ( IOException e ) {
                                display( IDialogDisplay.class ).closeFailure( HNAHelper
                                        .getInstance().getResources().getString( R.string.error ) );
                                // As in the network branch, the save stops here and the old image
                                // rows are kept.
                                return;
                            }
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile( cacheFile.getPath(), options );
                            imgDBModel.setOffsetY( options.outHeight );
                            imgDBModel.setOffsetX( options.outWidth );
                            imgDBModel.setImageUrl( cacheFile.getPath() );
                            imgDBModel.setHeight( 1 );
                        } else {
                            continue;
                        }
                    } else {
                        // Reuses the stored width and height of the earlier row for that URL.
                        CommentsImgDBModel model = interfaces( IComments.class ).searchImgToServerUrl( imgs.get( i ) );
                        if ( model == null ) continue;
                        imgDBModel.setOffsetY( model.getOffsetY() );
                        imgDBModel.setOffsetX( model.getOffsetX() );
                        imgDBModel.setPath( imgs.get( i ) );
                        imgDBModel.setImageUrl( imgs.get( i ) );
                        imgDBModel.setHeight( 2 );
                    }

                    imgDBModel.setCommentId( comment.getId() );
                    if ( photoMarkMap != null && photoMarkMap.get( imgs.get( i ) ) != null ) {
                        imgDBModel.setMarks( photoMarkMap.get( imgs.get( i ) ) );
                    }
                    pics.add( imgDBModel );
                }
                // Old image rows are deleted only after every local copy succeeded, so a failed
                // copy leaves them untouched; the new rows then replace them as a whole.
                interfaces( IComments.class ).deleteCommentsImg( comment.getId() );
                if ( pics.size() > 0 ) {
                    interfaces( IComments.class ).addImgs( pics );
                }
                interfaces( IComments.class ).update( comment );
                // Dropped again after the rewrite so later getImages calls read the new rows.
                comment.resetImages();
                switch ( type ) {
                    case 2:
                        // Only state 2 starts the commit service, here with the existing row id.
                        display( IYoYuDisplay.class ).startCommitCommentsService( editId );
                        break;
                }

                // Reloads the draft list only when its biz is present, so it shows the edited
                // draft.
                if ( HNAHelper.isExist( IDraftListBiz.class ) )
                    biz( IDraftListBiz.class ).load();
                break;
        }

        // Reached by the local branch and by any editType matching neither case.
        display( IDialogDisplay.class ).close();
        ui().close( type );
    }
}
